// Stand-in for the program's backend: the endpoints of the host's home jobs (app downloads),
// answered from stubs/data/home.
package stubserver;

import java.io.File;

final class HomeEndpoints {

    static final String APPS = "/cqCityAppFM/appdownload/";

    private HomeEndpoints() {
    }

    static void register() {
        StubServer.route(8081, APPS + "*", HomeEndpoints::app);
    }

    /** The package stubs/data/home/apps/NAME of an app download; anything else is not found. */
    static String app(StubServer.Request r) throws Exception {
        String name = r.path.substring(APPS.length());
        File dir = new File(System.getProperty("wicity.stubs", "stubs/data"), "home/apps");
        if (!name.matches("[\\w.-]+") || !new File(dir, name).isFile()) {
            return null;
        }
        return StubServer.data("home/apps/" + name);
    }
}
