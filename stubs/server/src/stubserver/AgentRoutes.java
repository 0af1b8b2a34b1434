// Stand-in server for the app's back ends: the monitoring agent's upload endpoint, keeping the reports it receives in memory.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The agent POSTs one JSON report to the upload URL of its preferences ("uploadUrl", provisioned
 * by a deployment, e.g. {@code https://apm.example/agent/upload}; app.server takes it here):
 * {type 2 background | 3 JVM exit, time, memberId, networkStandard, appStart?, activities[],
 * interacts[], userTracks[]}. No seed section.
 * <ul>
 *   <li>{@code agent/upload} -> "0", data = {reports: how many are kept}; a body without a type
 *       is refused ("1").</li>
 * </ul>
 */
public final class AgentRoutes implements Routes {

    private final List<JsonObject> reports = new ArrayList<>();

    @Override
    public void register(Router router, State state) {
        router.on("agent/upload", this::upload);
    }

    private Reply upload(Request req, State state) {
        JsonObject report = req.jsonObject();
        if (!report.has("type")) {
            return Reply.fail("1", "not an agent report");
        }
        reports.add(report);
        JsonObject out = new JsonObject();
        out.addProperty("reports", reports.size());
        return Reply.ok("0", out);
    }
}
