/* Part of the backend stand-in: the paths under common/ that every area uses (upload, reference data). */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

class CommonRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer s) {
        // uploads answer data.list with one {fileUrl, fileName} per part named "files"
        s.on("common/uploadFile", call -> {
            JSONArray urls = new JSONArray();
            for (Map.Entry<String, byte[]> e : call.files.entrySet()) {
                urls.put(new JSONObject().put("fileUrl", s.storeFile(e.getKey(), e.getValue())).put("fileName", e.getKey()));
            }
            return BackendServer.ok(new JSONObject().put("list", urls));
        });
    }
}
