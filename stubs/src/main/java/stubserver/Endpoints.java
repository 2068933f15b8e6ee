// Stand-in for the program's backend: the table of the endpoints that StubServer answers.
package stubserver;

final class Endpoints {

    private Endpoints() {
    }

    static void register() {
        PluginEndpoints.register();
        StartEndpoints.register();
        AccountEndpoints.register();
        HomeEndpoints.register();
        LifeEndpoints.register();
        CarEndpoints.register();
        ForumEndpoints.register();
        CampusEndpoints.register();
        SchoolMessagingEndpoints.register();
        NewsEndpoints.register();
        MovieEndpoints.register();
        GuideEndpoints.register();
        LotteryEndpoints.register();
        TourEndpoints.register();
        CampaignEndpoints.register();
        CouponEndpoints.register();
        ZoneEndpoints.register();
        BillEndpoints.register();
        BusEndpoints.register();
        BusCommunityEndpoints.register();
        ShopEndpoints.register();
        EpaperEndpoints.register();
        WayEndpoints.register();
        ShopOrderEndpoints.register();
    }
}
