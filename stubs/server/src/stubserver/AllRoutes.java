// Stand-in server for the app's back ends: the one list of areas whose endpoints the server answers.
package stubserver;

import java.util.Arrays;
import java.util.List;

/** Every area's Routes. An area joins by adding one {@code new XxxRoutes()} line here. */
public final class AllRoutes {
    private AllRoutes() {
    }

    public static List<Routes> create() {
        return Arrays.asList(
                new FileRoutes(),
                new StartupRoutes(),
                new MessageRoutes(),
                new OrderRoutes(),
                new AgentRoutes(),
                new NewsRoutes(),
                new EventAuthorTopicRoutes(),
                new SmallRoutes(),
                new AccountRoutes(),
                new ShopRoutes(),
                new LiveVideoRoutes(),
                new HealthRoutes(),
                new PlaceRoutes()
        );
    }
}
