// Stand-in for the program's backend: the endpoints of the host's home jobs (city list, statistics,
// push), answered from stubs/data/home.
package stubserver;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register() {
    }
}
