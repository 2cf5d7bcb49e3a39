// Stand-in for the app's API server: the catalogue it serves, read from its data file.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Categories, products, home tiles, partner platforms, the recommend block, the user/login
 * account and the registered users' profiles. Image paths in the file are relative ("img/x.png")
 * and become absolute on the server's own address when loaded.
 */
class Catalogue {
    private static final String[] IMAGE_KEYS = {"logo", "image", "bottom", "platformLogo", "avatar"};

    final JsonObject root;

    Catalogue(Path file, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        root = JsonParser.parseString(text).getAsJsonObject();
        absolutize(root, baseUrl);
    }

    /** 图片路径补全为本服务地址 */
    private static void absolutize(JsonElement e, String baseUrl) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                absolutize(x, baseUrl);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                JsonElement v = entry.getValue();
                if (isImageKey(entry.getKey()) && v.isJsonPrimitive()) {
                    String path = v.getAsString();
                    if (!path.isEmpty() && !path.contains("://")) {
                        entry.setValue(new JsonPrimitive(baseUrl + path));
                    }
                } else {
                    absolutize(v, baseUrl);
                }
            }
        }
    }

    private static boolean isImageKey(String key) {
        for (String k : IMAGE_KEYS) {
            if (k.equals(key)) {
                return true;
            }
        }
        return false;
    }

    JsonArray array(String key) {
        return root.getAsJsonArray(key);
    }

    /** 一级分类，找不到为 null */
    JsonObject category(int id) {
        for (JsonElement c : array("oneCategroy")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** 登记用户的资料，未登记为 null */
    JsonObject user(String telephone) {
        for (JsonElement u : array("users")) {
            if (u.getAsJsonObject().get("telephone").getAsString().equals(telephone)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    boolean hasItem(String itemId) {
        for (JsonElement p : array("products")) {
            if (p.getAsJsonObject().get("itemId").getAsString().equals(itemId)) {
                return true;
            }
        }
        return false;
    }

    JsonArray products(Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonElement p : array("products")) {
            if (filter.test(p.getAsJsonObject())) {
                out.add(p);
            }
        }
        return out;
    }

    /** 名称或二级分类名包含关键字（不区分大小写） */
    static Predicate<JsonObject> matching(String word) {
        String w = word.toLowerCase(Locale.ROOT);
        return p -> p.get("name").getAsString().toLowerCase(Locale.ROOT).contains(w)
                || p.get("secCategroyName").getAsString().toLowerCase(Locale.ROOT).contains(w);
    }

    /** 分页：pageNumber 从 1 开始，pages = ceil(total / pageSize)，越界页为空 */
    static JsonObject page(JsonArray all, int pageNumber, int pageSize) {
        JsonArray records = new JsonArray();
        int from = (pageNumber - 1) * pageSize;
        for (int i = Math.max(from, 0); pageNumber >= 1 && i < all.size() && i < from + pageSize; i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        return page;
    }
}
