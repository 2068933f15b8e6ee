// Stand-in for the program's backend: the table of the endpoints that StubServer answers.
package stubserver;

final class Endpoints {

    private Endpoints() {
    }

    static void register() {
        PluginEndpoints.register();
        StartEndpoints.register();
        AccountEndpoints.register();
        CarEndpoints.register();
        HomeEndpoints.register();
        LifeEndpoints.register();
        ForumEndpoints.register();
        CampusEndpoints.register();
        NewsEndpoints.register();
        MovieEndpoints.register();
        LotteryEndpoints.register();
        CouponEndpoints.register();
    }
}
