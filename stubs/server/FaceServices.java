package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the outside face-recognition service (SkyBiometry's fc API, which can't be had
 * here) that the geofenced punch enrols the user's face with: detect (faces/detect) gives one face
 * tag for a picture, named after its bytes; tags/get lists the tags saved for a user id; tags/remove
 * drops tags; tags/save keeps the detected tags under the user id; faces/train trains the user on
 * them (created the first time, updated after). Each user's tags are kept in memory.
 */
public final class FaceServices {

    /** The tags that detect gave, each with the picture it came from (Base64). */
    public static final Map<String, String> detected = new HashMap<>();

    /** Each user id's saved tags. */
    public static final Map<String, List<String>> saved = new HashMap<>();

    /** Each trained user id's tags, as the training found them. */
    public static final Map<String, List<String>> trained = new HashMap<>();

    static void register() {
        StandInServer.register("detect", FaceServices::detect);
        StandInServer.register("get", FaceServices::tags);
        StandInServer.register("remove", FaceServices::remove);
        StandInServer.register("save", FaceServices::save);
        StandInServer.register("train", FaceServices::train);
    }

    /** Only the face service's requests carry its api key. */
    private static boolean ours(JSONObject request) {
        return request.has("api_key");
    }

    private static JSONObject success() throws Exception {
        return new JSONObject().put("status", "success");
    }

    private static JSONArray photo(List<String> tids) throws Exception {
        JSONArray tags = new JSONArray();
        for (String tid : tids) {
            tags.put(new JSONObject().put("tid", tid));
        }
        return new JSONArray().put(new JSONObject().put("tags", tags));
    }

    /** One face tag for the picture sent. */
    static Object detect(JSONObject request, JSONObject token) throws Exception {
        if (!ours(request)) {
            return null;
        }
        String picture = request.getJSONObject("image").getString("data");
        String tid = "TEMP_F@" + Integer.toHexString(picture.hashCode());
        synchronized (detected) {
            detected.put(tid, picture);
        }
        return success().put("photos", photo(List.of(tid)));
    }

    /** The tags saved for the user ids, one photo each (none for a user with no tags). */
    static Object tags(JSONObject request, JSONObject token) throws Exception {
        if (!ours(request)) {
            return null;
        }
        JSONArray photos = new JSONArray();
        synchronized (detected) {
            for (String uid : request.getString("uids").split(",")) {
                if (saved.containsKey(uid)) {
                    photos.put(photo(saved.get(uid)).get(0));
                }
            }
        }
        return success().put("photos", photos);
    }

    /** Drops the tags from every user that saved them. */
    static Object remove(JSONObject request, JSONObject token) throws Exception {
        if (!ours(request)) {
            return null;
        }
        JSONArray removed = new JSONArray();
        synchronized (detected) {
            for (String tid : request.getString("tids").split(",")) {
                for (List<String> tids : saved.values()) {
                    if (tids.remove(tid)) {
                        removed.put(new JSONObject().put("removed_tid", tid).put("tid", tid));
                    }
                }
            }
            saved.values().removeIf(List::isEmpty);
        }
        return success().put("removed_tags", removed);
    }

    /** Keeps the detected tags under the user id. */
    static Object save(JSONObject request, JSONObject token) throws Exception {
        if (!ours(request)) {
            return null;
        }
        String uid = request.getString("uid");
        JSONArray tags = new JSONArray();
        synchronized (detected) {
            for (String tid : request.getString("tids").split(",")) {
                if (detected.containsKey(tid)) {
                    String kept = tid.replace("TEMP_F@", "") + "@" + uid;
                    saved.computeIfAbsent(uid, u -> new ArrayList<>()).add(kept);
                    detected.put(kept, detected.get(tid));
                    tags.put(new JSONObject().put("tid", kept).put("detected_tid", tid));
                }
            }
        }
        return success().put("saved_tags", tags);
    }

    /** Trains the user ids on their saved tags: created the first time, updated after. */
    static Object train(JSONObject request, JSONObject token) throws Exception {
        if (!ours(request)) {
            return null;
        }
        JSONArray created = new JSONArray();
        JSONArray updated = new JSONArray();
        synchronized (detected) {
            for (String uid : request.getString("uids").split(",")) {
                if (saved.containsKey(uid)) {
                    (trained.containsKey(uid) ? updated : created).put(new JSONObject().put("uid", uid).put("training_set_size", saved.get(uid).size()));
                    trained.put(uid, new ArrayList<>(saved.get(uid)));
                }
            }
        }
        JSONObject answer = success();
        return created.length() > 0 ? answer.put("created", created) : answer.put("updated", updated);
    }
}
