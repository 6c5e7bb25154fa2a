// Plain stand-in for the photo-recognition service, written for this project: no recognition is done.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * POST PATH?action=&lt;kind&gt; (multipart: uid, Filedata; headers appid/appsecret of that user).
 * Keeps the photo and a result record {id, P_id, U_id, PhotoRecognitionPath, RecognitionValue,
 * Recognitiontype, CreateDate, kind} in "recognitions": the type is the kind's name in
 * "recognition_kinds", the value (0-99) comes from a checksum of the photo's bytes.
 */
public class RecognitionService {
    public static final String PATH = "/tools/upload_ajax.ashx/ProcessRequest";

    static void register(Map<String, Action> m) {
        m.put("Melanoma", RecognitionService::recognise);
        m.put("Acne", RecognitionService::recognise);
    }

    static JsonElement recognise(Req r) throws Fail {
        String uid = ContentActions.login(r);
        JsonObject u = r.store.find("users", "id", uid);
        if (!Store.str(u, "appid").equals(r.headers.get("appid")) || !Store.str(u, "appsecret").equals(r.headers.get("appsecret"))) {
            throw new Fail("请先登录");
        }
        byte[] photo = r.files.get("Filedata");
        if (photo == null || photo.length == 0) {
            throw new Fail("请上传图片");
        }
        CRC32 crc = new CRC32();
        crc.update(photo);
        int id = r.store.nextId("recognitions");
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("P_id", id);
        p.addProperty("U_id", Integer.parseInt(uid));
        p.addProperty("PhotoRecognitionPath", r.store.putFile("recognition_" + id + ".jpg", photo));
        p.addProperty("RecognitionValue", String.valueOf(crc.getValue() % 100));
        p.add("Recognitiontype", r.store.obj("recognition_kinds").getAsJsonObject(r.p("action")).get("name"));
        p.addProperty("CreateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        p.addProperty("kind", r.p("action"));
        r.store.list("recognitions").add(p);
        r.msg = "识别成功";
        return ContentActions.obj("PhotoRecognitionResult", ContentActions.recognition(r, p));
    }
}
