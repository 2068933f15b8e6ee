// Stand-in for the program's backend: the table of the endpoints that StubServer answers.
package stubserver;

final class Endpoints {

    private Endpoints() {
    }

    static void register() {
        StartEndpoints.register();
        AccountEndpoints.register();
        CarEndpoints.register();
        HomeEndpoints.register();
        LifeEndpoints.register();
        PluginEndpoints.register();
    }
}
