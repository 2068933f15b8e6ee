// Stand-in for the program's backend: the table of the endpoints that StubServer answers.
package stubserver;

final class Endpoints {

    private Endpoints() {
    }

    static void register() {
        CampusEndpoints.register();
        PluginEndpoints.register();
    }
}
