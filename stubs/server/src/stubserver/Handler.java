// Stand-in server for the app's back ends: one endpoint's handler.
package stubserver;

/** Answers one request. Handlers run one at a time (the server holds one lock around them), so they may use {@link State} freely. */
public interface Handler {
    Reply handle(Request req, State state) throws Exception;
}
