// Stand-in server for the app's back ends: the endpoints of one area, registered in AllRoutes.
package stubserver;

/**
 * One area's endpoints. Each area writes its own {@code XxxRoutes implements Routes} in this
 * package, adds one line to {@link AllRoutes#create()}, and keeps its seed data under its own
 * top-level key of seed.json (read with {@link State#seed(String)}). A new Routes object is made
 * for every server, so an area may keep its state in the object's fields.
 */
public interface Routes {
    /** Reads the area's seed from {@code state} and registers its endpoints with {@code router.on(key, handler)}. */
    void register(Router router, State state);
}
