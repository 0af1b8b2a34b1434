// Stand-in server for the map's place service: place search and reverse geocoding on the places of places-seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * The place service that the map SDK's stand-in (com.amap.api.services) and the location device's
 * stand-in ask. The seed is stubs/server/places-seed.json (or the file the system property
 * {@code stubserver.placesSeed} names): "places", each {id, name, type ("大类;中类;小类"), pname,
 * pcode, cityname, citycode, adname, adcode, township, street, number, location "lng,lat"}.
 * A place comes back with its address (street and number) and, when a point was given, its
 * distance in metres. Success code "1000".
 * <ul>
 *   <li>{@code place/v0/search} {keywords?, types? ("a|b"), city? (city code, district code or
 *       name), location? "lng,lat", radius? (metres, default 3000), page (from 1), offset (page
 *       size, default 20)} -> {count, pois}: the places whose name or address holds the keywords,
 *       whose type has one of the types, in the city and, with a location, within the radius,
 *       nearest first.</li>
 *   <li>{@code place/v0/regeo} {location, radius? (default 1000)} -> {address, pois}: the address
 *       is that of the nearest place within {@value #REACH_M} m (its province, city, district,
 *       codes, township, street, number, building and formatted address; empty beyond it), the pois
 *       the places within the radius, nearest first.</li>
 * </ul>
 */
public final class PlaceRoutes implements Routes {

    /** State service this area offers the others: a {@code Function<String name, JsonObject place>} (null for none). */
    public static final String PLACE_SERVICE = "place.named";

    static final String OK = "1000";
    /** How far from its nearest place a point is still given that place's area. */
    static final int REACH_M = 30000;

    private final List<JsonObject> places = new ArrayList<>();

    @Override
    public void register(Router router, State state) {
        JsonObject seed = State.areaSeed(state.server(), "stubserver.placesSeed", "places-seed.json", true);
        for (JsonElement e : seed.getAsJsonArray("places")) {
            places.add(e.getAsJsonObject());
        }
        state.offer(PLACE_SERVICE, (Function<String, JsonObject>) name -> {
            for (JsonObject p : places) {
                if (str(p, "name").equals(name)) {
                    return p;
                }
            }
            return null;
        });
        router.on("place/v0/search", this::search);
        router.on("place/v0/regeo", this::regeo);
    }

    private Reply search(Request req, State s) {
        String keywords = req.param("keywords", "").toLowerCase(Locale.ROOT);
        String types = req.param("types", "");
        String city = req.param("city", "");
        double[] at = point(req.param("location"));
        int radius = req.intParam("radius", 3000);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : places) {
            String text = (str(p, "name") + address(p)).toLowerCase(Locale.ROOT);
            if (text.contains(keywords) && hasType(p, types) && inCity(p, city)
                    && (at == null || distance(at, p) <= radius)) {
                found.add(place(p, at));
            }
        }
        if (at != null) {
            found.sort(Comparator.comparingDouble(p -> p.get("distance").getAsDouble()));
        }
        int size = Math.max(1, req.intParam("offset", 20));
        int from = (Math.max(1, req.intParam("page", 1)) - 1) * size;
        JsonArray pois = new JsonArray();
        for (int i = from; i < found.size() && i < from + size; i++) {
            pois.add(found.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", found.size());
        out.add("pois", pois);
        return Reply.ok(OK, out);
    }

    private Reply regeo(Request req, State s) {
        double[] at = point(req.param("location"));
        if (at == null) {
            return Reply.fail("20000", "location must be \"longitude,latitude\"");
        }
        int radius = req.intParam("radius", 1000);
        JsonObject nearest = null;
        JsonArray pois = new JsonArray();
        List<JsonObject> byDistance = new ArrayList<>(places);
        byDistance.sort(Comparator.comparingDouble(p -> distance(at, p)));
        for (JsonObject p : byDistance) {
            double d = distance(at, p);
            if (nearest == null && d <= REACH_M) {
                nearest = p;
            }
            if (d <= radius) {
                pois.add(place(p, at));
            }
        }
        JsonObject address = new JsonObject();
        String[][] fields = {{"province", "pname"}, {"city", "cityname"}, {"citycode", "citycode"},
                {"district", "adname"}, {"adcode", "adcode"}, {"township", "township"}, {"street", "street"},
                {"number", "number"}, {"building", "name"}};
        for (String[] f : fields) {
            address.addProperty(f[0], nearest == null ? "" : str(nearest, f[1]));
        }
        String formatted = "";
        if (nearest != null) {
            String city = str(nearest, "cityname").equals(str(nearest, "pname")) ? "" : str(nearest, "cityname");
            formatted = str(nearest, "pname") + city + str(nearest, "adname") + str(nearest, "township")
                    + address(nearest) + str(nearest, "name");
        }
        address.addProperty("formatted_address", formatted);
        JsonObject out = new JsonObject();
        out.add("address", address);
        out.add("pois", pois);
        return Reply.ok(OK, out);
    }

    private static boolean hasType(JsonObject p, String types) {
        if (types.isEmpty()) {
            return true;
        }
        for (String wanted : types.split("\\|")) {
            for (String t : str(p, "type").split(";")) {
                if (t.equals(wanted)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean inCity(JsonObject p, String city) {
        return city.isEmpty() || city.equals(str(p, "citycode")) || city.equals(str(p, "adcode"))
                || str(p, "cityname").startsWith(city);
    }

    private static String address(JsonObject p) {
        return str(p, "street") + str(p, "number");
    }

    /** The place as the service gives it: its seed fields, its address and its distance from the point. */
    private static JsonObject place(JsonObject p, double[] at) {
        JsonObject o = p.deepCopy();
        o.addProperty("address", address(p));
        if (at != null) {
            o.addProperty("distance", Math.round(distance(at, p)));
        }
        return o;
    }

    /** "lng,lat" as {lat, lng}, or null. */
    private static double[] point(String location) {
        if (location == null) {
            return null;
        }
        String[] parts = location.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres from the point to the place. */
    private static double distance(double[] at, JsonObject p) {
        double[] q = point(str(p, "location"));
        double lat1 = Math.toRadians(at[0]);
        double lat2 = Math.toRadians(q[0]);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(q[1] - at[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
