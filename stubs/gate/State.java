// Stand-in for the company server (the gate): the data it keeps (seeded from stubs/gate/seed.json) and
// what each call of the app does to it. Entities are keyed by the app's field names; answers by the
// @SerializedName of the app's response classes.
package gate;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class State {
    public static class Device { public int idPhone; public String deviceKey; public int glavMech; }
    public static class Work {
        public Integer id; public String title; public String contract; public Integer date;
        public String project; public String mobileze; public Integer rent;
    }
    public static class Worker { public Integer id; public String title; public Integer password; }
    public static class Copro { public Integer id; public String title; }
    public static class Auto { public Integer id; public String title; public Integer gasStart; public Integer lastKm; public String typeAuto; }
    public static class Pdf { public Integer id; public String title; public String pdf; public String mark; public Integer workId; }
    public static class Constructive {
        public Integer id; public String title; public String file; public Integer workId;
        public Integer fieldWidth; public Integer fieldHeight; public String upText; public String downText; public Integer itemPos;
    }
    public static class Scope {
        public Integer id; public Integer consturctiveId; public Integer workId; public Integer itemPos;
        public String title; public String name; public String units; public String letter;
        public Integer ct; public Integer ctReady; public String html;
    }
    public static class Responsibility { public Integer id; public String title; public Integer workId; public String responsibility; public Integer itemPos; }
    public static class Category { public Integer id; public String title; }
    /** A catalogue part; html is its description (part-info). */
    public static class Part { public Integer id; public Integer catId; public String title; public String unit; public int minimum; public String html; }
    /** type is "mobile" or "operate"; workerId is the machinist who holds a mobile storage. */
    public static class Storage { public Integer id; public String title; public String type; public Integer workerId; }
    /** The download sends the entity fields; signed, autoId, workerId, workId stay on the gate. */
    public static class Waybill {
        public Integer id; public String auto; public String autoType; public Integer km; public Integer date;
        public Integer gasStart; public Integer gasStop; public Integer gasFuel;
        public Integer timeStart; public Integer timeStop; public Integer timeHours;
        public transient boolean signed; public transient Integer signedBy;
        public transient Integer autoId, workerId, workId;
    }
    /** A position without partId is a free-text one (title only). */
    public static class Position { public Integer id; public Integer partId; public String title; public int ct; }
    public static class Order {
        public int id; public int ctime; public int confirm; public int storageId; public int idPhone;
        public Integer idOperator; public Integer confirmTime;
        public List<Position> positions = new ArrayList<>();
    }
    /** A position of a work day, as the app's Result. */
    public static class DayPosition {
        public Integer id; public String type; public Integer scope_id; public Integer constructive_id;
        public String time_from; public String time_to; public Double ct; public String comment; public String piles; public Integer act_id;
    }
    /** A work day: JSON (positions) or a raw form post (form); actPhoto is the served path of its act photo. */
    public static class Day {
        public int aid; public int idPhone; public int workId; public int workerId; public int coproId; public int date;
        public List<DayPosition> positions = new ArrayList<>();
        public Map<String, String> form = new LinkedHashMap<>();
        public String actPhoto;
    }
    /** A stock move of a part: mark "use", "return" (mobile storage) or "coming" (operational storage). */
    public static class Logistic {
        public int id; public int idPhone; public int storageId; public int partId; public int ct; public int date;
        public String mark; public String comment; public String unit; public String partTitle;
        public Integer idOperator; public String photo; public String via;
    }
    public static class Accept { public int id; public int idPhone; public int date; public int oldWorkerId; public int newWorkerId; }

    // ---- seeded data
    public int lastVersion = 1;
    public List<Device> devices = new ArrayList<>();
    public List<Work> works = new ArrayList<>();
    public List<Worker> workers = new ArrayList<>();
    public List<Copro> copros = new ArrayList<>();
    public List<Auto> autos = new ArrayList<>();
    public List<Pdf> pdfs = new ArrayList<>();
    public List<Constructive> constructives = new ArrayList<>();
    public List<Scope> scopes = new ArrayList<>();
    public List<Responsibility> responsibilities = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Part> parts = new ArrayList<>();
    public List<Storage> storages = new ArrayList<>();
    /** storageId -> partId -> count. */
    public Map<Integer, Map<Integer, Integer>> stock = new LinkedHashMap<>();
    public List<Waybill> waybills = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    // ---- kept from the app's calls
    public List<Day> days = new ArrayList<>();
    public List<Logistic> logistics = new ArrayList<>();
    public List<Accept> accepts = new ArrayList<>();
    /** partId -> served paths of its uploaded photos. */
    public Map<Integer, List<String>> partPhotos = new LinkedHashMap<>();
    /** Served files by path without the leading slash (e.g. "files/project-1.pdf", "app-1.apk"). */
    public Map<String, byte[]> files = new LinkedHashMap<>();

    static final Gson GSON = new Gson();

    public static State load(Path seed) throws IOException {
        State s = GSON.fromJson(Files.readString(seed, StandardCharsets.UTF_8), State.class);
        for (Pdf p : s.pdfs) s.files.put(p.pdf, pdfBytes(p.title));
        for (Constructive c : s.constructives) {
            if (c.file != null && !c.file.equals("false")) s.files.put(c.file, pdfBytes(c.title));
        }
        s.files.put("app-" + s.lastVersion + ".apk", ("PK\u0003\u0004 stand-in apk " + s.lastVersion).getBytes(StandardCharsets.ISO_8859_1));
        return s;
    }

    private static byte[] pdfBytes(String title) {
        return ("%PDF-1.4\n% " + title + "\n1 0 obj<</Type/Catalog>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.UTF_8);
    }

    // ---- look-ups for the gate and for tests
    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }
    static <T> int nextId(List<T> list, ToIntFunction<T> id) {
        return list.stream().mapToInt(id).max().orElse(0) + 1;
    }
    public Device device(int idPhone) { return find(devices, d -> d.idPhone == idPhone); }
    public Part part(int id) { return find(parts, p -> p.id == id); }
    public Order order(int id) { return find(orders, o -> o.id == id); }
    public Day day(int aid) { return find(days, d -> d.aid == aid); }
    public Storage storage(int id) { return find(storages, s -> s.id == id); }
    public Storage mobile() { return find(storages, s -> "mobile".equals(s.type)); }
    public Storage operational() { return find(storages, s -> "operate".equals(s.type)); }
    /** The count of a part on a storage (0 when none). */
    public int stock(int storageId, int partId) {
        return stock.getOrDefault(storageId, Map.of()).getOrDefault(partId, 0);
    }
    void addStock(int storageId, int partId, int ct) {
        stock.computeIfAbsent(storageId, k -> new LinkedHashMap<>()).merge(partId, ct, Integer::sum);
    }

    // ---- answers
    static Map<String, Object> ok(String message) { return answer(1, message); }
    static Map<String, Object> fail(String message) { return answer(0, message); }
    private static Map<String, Object> answer(int result, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", result);
        m.put("message", message);
        return m;
    }

    static int num(JsonObject p, String key) {
        String s = str(p, key).trim();
        if (s.isEmpty()) return 0;
        try {
            return (int) Math.round(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return "";
        String s = e.getAsString();
        // a multipart text part written by Retrofit's Gson converter is JSON text, e.g. "\"use\""
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            try { return JsonParser.parseString(s).getAsString(); } catch (RuntimeException ignored) { }
        }
        return s;
    }
    static int now() { return (int) (System.currentTimeMillis() / 1000L); }

    static final List<String> PATHS = List.of("/gate/worker/sync", "/gate/worker/send-day", "/gate/worker/upload-act",
            "/gate/storage/state", "/gate/storage/mobile", "/gate/storage/operational", "/gate/storage/orders",
            "/gate/storage/add-order", "/gate/storage/confirm-order", "/gate/storage/use-part", "/gate/storage/return-part",
            "/gate/storage/sync-logistic", "/gate/storage/sync-logistic-photo", "/gate/storage/sync-accept",
            "/gate/storage/part-info", "/gate/storage/upload-part-photo", "/gate/storage/operational-coming");

    /** One call of the app's Retrofit API; null for a path the gate does not know. */
    public Map<String, Object> call(String path, Multipart req, String baseUrl) {
        if (!PATHS.contains(path)) return null;
        JsonObject p = req.params;
        if (path.equals("/gate/worker/sync")) return sync(p);
        Device d = device(num(p, "idPhone"));
        if (d == null) return fail("Устройство не зарегистрировано: загрузите данные");
        switch (path) {
            case "/gate/worker/send-day": return sendDay(d, p);
            case "/gate/worker/upload-act": return uploadAct(p, req.files);
            case "/gate/storage/state": return storagesState();
            case "/gate/storage/mobile": return mobileStorage();
            case "/gate/storage/operational": return operationalStorage();
            case "/gate/storage/orders": return orders();
            case "/gate/storage/add-order": return addOrder(d, p);
            case "/gate/storage/confirm-order": return confirmOrder(p);
            case "/gate/storage/use-part": return move(d, p, req.files, "use", "partCt", "use-part");
            case "/gate/storage/return-part": return move(d, p, req.files, "return", "partCt", "return-part");
            case "/gate/storage/sync-logistic":
            case "/gate/storage/sync-logistic-photo": return move(d, p, req.files, str(p, "mark"), "ct", path.substring(14));
            case "/gate/storage/sync-accept": return syncAccept(d, p);
            case "/gate/storage/part-info": return partInfo(p, baseUrl);
            case "/gate/storage/upload-part-photo": return uploadPartPhoto(p, req.files);
            default: return operationalComing(d, p);
        }
    }

    // ---- /gate/worker/*
    Map<String, Object> sync(JsonObject p) {
        String key = str(p, "deviceKey").trim();
        if (key.isEmpty()) return fail("Не передан ключ устройства");
        Device d = find(devices, x -> key.equals(x.deviceKey));
        if (d == null) {
            d = new Device();
            d.idPhone = nextId(devices, x -> x.idPhone);
            d.deviceKey = key;
            devices.add(d);
        }
        Map<String, Object> m = ok("Данные загружены");
        m.put("idPhone", d.idPhone);
        m.put("glavMech", d.glavMech);
        m.put("lastVersion", lastVersion);
        m.put("works", works);
        m.put("workers", workers);
        m.put("copros", copros);
        m.put("autos", autos);
        m.put("pdfs", pdfs);
        m.put("constructives", constructives);
        m.put("scopes", scopes);
        m.put("responsibilities", responsibilities);
        m.put("waybills", waybills.stream().filter(w -> !w.signed).toList());
        List<Map<String, Object>> acts = new ArrayList<>();
        for (Day day : days) {
            if (day.actPhoto != null || day.idPhone != d.idPhone) continue;
            Work w = find(works, x -> x.id == day.workId);
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", day.aid);
            a.put("title", "Акт " + new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(new Date(day.date * 1000L))
                    + " " + (w == null ? "" : w.title));
            a.put("workId", day.workId);
            acts.add(a);
        }
        m.put("actsNotUploads", acts);
        return m;
    }

    Map<String, Object> sendDay(Device d, JsonObject p) {
        int workId = num(p, "workId");
        if (find(works, w -> w.id == workId) == null) return fail("Объект не найден");
        Day day = newDay(d.idPhone, workId, num(p, "workerId"), num(p, "date"));
        day.coproId = num(p, "coproId");
        if (p.has("positions") && p.get("positions").isJsonArray()) {
            day.positions = GSON.fromJson(p.get("positions"), new TypeToken<List<DayPosition>>() { }.getType());
        }
        for (DayPosition r : day.positions) {
            if (r.scope_id == null || r.ct == null) continue;
            Scope s = find(scopes, x -> x.id.equals(r.scope_id));
            // the app sends a scope in hours as seconds
            if (s != null) s.ctReady += (int) Math.round("часы".equals(s.units) ? r.ct / 3600 : r.ct);
        }
        Map<String, Object> m = ok("Рабочий день принят");
        m.put("aid", day.aid);
        return m;
    }

    private Day newDay(int idPhone, int workId, int workerId, int date) {
        Day day = new Day();
        day.aid = nextId(days, x -> x.aid);
        day.idPhone = idPhone;
        day.workId = workId;
        day.workerId = workerId;
        day.date = date > 0 ? date : now();
        days.add(day);
        return day;
    }

    Map<String, Object> uploadAct(JsonObject p, Map<String, Multipart.Part> files) {
        Day day = day(num(p, "aid"));
        if (day == null) return fail("Рабочий день не найден");
        Multipart.Part f = files.values().stream().findFirst().orElse(null);
        if (f == null || f.data.length == 0) return fail("Нет фото акта");
        day.actPhoto = keep("files/acts/" + day.aid + ext(f.filename), f.data);
        return ok("Акт загружен");
    }

    private String keep(String path, byte[] data) {
        files.put(path, data);
        return path;
    }
    private static String ext(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? ".jpg" : filename.substring(dot).toLowerCase(Locale.ROOT);
    }

    // ---- /gate/storage/*
    private Map<String, Object> partJson(Part part, Storage storage) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", part.id);
        m.put("catId", part.catId);
        m.put("title", part.title);
        m.put("unit", part.unit);
        m.put("minimum", "mobile".equals(storage.type) ? part.minimum : 0);
        m.put("onStorage", stock(storage.id, part.id));
        Storage op = operational();
        m.put("operationalCt", op == null ? 0 : stock(op.id, part.id));
        return m;
    }
    private List<Map<String, Object>> partsOn(Storage storage) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer partId : stock.getOrDefault(storage.id, Map.of()).keySet()) {
            Part part = part(partId);
            if (part != null) list.add(partJson(part, storage));
        }
        return list;
    }

    Map<String, Object> storagesState() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Storage s : storages) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.id);
            m.put("title", s.title);
            m.put("type", s.type);
            m.put("parts", partsOn(s));
            list.add(m);
        }
        Map<String, Object> m = ok("");
        m.put("storages", list);
        return m;
    }

    Map<String, Object> mobileStorage() {
        Storage s = mobile();
        if (s == null) return fail("Мобильный склад не найден");
        Map<String, Object> m = ok("");
        m.put("id", s.id);
        m.put("title", s.title);
        m.put("parts", partsOn(s));
        m.put("categories", categories);
        return m;
    }

    Map<String, Object> operationalStorage() {
        Storage s = operational();
        if (s == null) return fail("Оперативный склад не найден");
        Map<String, Object> m = ok("");
        m.put("parts", partsOn(s));
        m.put("categories", categories);
        return m;
    }

    Map<String, Object> orders() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders) {
            Storage s = storage(o.storageId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.id);
            m.put("ctime", o.ctime);
            m.put("confirm", o.confirm);
            m.put("storageId", o.storageId);
            m.put("storageTitle", s == null ? "" : s.title);
            List<Map<String, Object>> positions = new ArrayList<>();
            for (Position pos : o.positions) {
                Part part = pos.partId == null ? null : part(pos.partId);
                Map<String, Object> pm = new LinkedHashMap<>();
                pm.put("id", pos.id);
                pm.put("partId", pos.partId);
                pm.put("title", part == null ? pos.title : part.title);
                pm.put("partTitle", part == null ? pos.title : part.title);
                pm.put("unit", part == null ? "шт" : part.unit);
                pm.put("ct", pos.ct);
                positions.add(pm);
            }
            m.put("positions", positions);
            list.add(m);
        }
        Map<String, Object> m = ok("");
        m.put("orders", list);
        return m;
    }

    Map<String, Object> addOrder(Device d, JsonObject p) {
        int storageId = num(p, "storageId");
        Storage s = storageId == 0 ? mobile() : storage(storageId);
        if (s == null || !"mobile".equals(s.type)) return fail("Склад для заказа не найден");
        Order o = new Order();
        o.id = nextId(orders, x -> x.id);
        int posId = orders.stream().flatMap(x -> x.positions.stream()).mapToInt(x -> x.id).max().orElse(0);
        if (p.has("positions") && p.get("positions").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("positions")) {
                if (!e.isJsonObject()) continue;
                JsonObject jp = e.getAsJsonObject();
                Position pos = new Position();
                pos.partId = num(jp, "partId") > 0 ? num(jp, "partId") : null;
                pos.title = str(jp, "title").trim();
                pos.ct = num(jp, "ct");
                if (pos.ct <= 0 || (pos.partId == null && pos.title.isEmpty())) continue;
                if (pos.partId != null && part(pos.partId) == null) return fail("Запчасть " + pos.partId + " не найдена");
                pos.id = ++posId;
                o.positions.add(pos);
            }
        }
        if (o.positions.isEmpty()) return fail("Заказ пуст: укажите количество");
        o.ctime = now();
        o.storageId = s.id;
        o.idPhone = d.idPhone;
        orders.add(o);
        Map<String, Object> m = ok("Заказ № " + o.id + " создан");
        m.put("idOrder", o.id);
        return m;
    }

    Map<String, Object> confirmOrder(JsonObject p) {
        int id = num(p, "idOrder");
        Order o = order(id);
        if (o == null) return fail("Заказ № " + id + " не найден");
        if (o.confirm == 1) return fail("Заказ № " + id + " уже подтверждён");
        for (Position pos : o.positions) {
            if (pos.partId != null) addStock(o.storageId, pos.partId, pos.ct);
        }
        o.confirm = 1;
        o.idOperator = num(p, "idOperator");
        o.confirmTime = now();
        return ok("Заказ № " + id + " принят на склад");
    }

    /** use-part, return-part, sync-logistic(-photo): a part leaves the mobile storage (used, or returned from it:
     *  the app caps both at what is there and StoragePart.realOnStorage() subtracts both) and is recorded. */
    Map<String, Object> move(Device d, JsonObject p, Map<String, Multipart.Part> files, String mark, String ctKey, String via) {
        if (!mark.equals("use") && !mark.equals("return")) return fail("Неизвестная операция: " + mark);
        Storage s = mobile();
        Part part = part(num(p, "partId"));
        int ct = num(p, ctKey);
        if (s == null) return fail("Мобильный склад не найден");
        if (part == null) return fail("Запчасть не найдена");
        if (ct <= 0) return fail("Количество должно быть больше нуля");
        int have = stock(s.id, part.id);
        if (ct > have) {
            return fail("Недостаточно на складе: " + part.title + " — есть " + have + " " + part.unit);
        }
        addStock(s.id, part.id, -ct);
        Logistic l = logistic(d, s, part, mark.equals("use") ? "use" : "return", ct, via);
        l.date = num(p, "date") > 0 ? num(p, "date") : now();
        l.comment = str(p, "comment");
        l.idOperator = p.has("idOperator") ? num(p, "idOperator") : null;
        Multipart.Part f = files.values().stream().findFirst().orElse(null);
        if (f != null) l.photo = keep("files/logistics/" + l.id + ext(f.filename), f.data);
        return ok(mark.equals("use") ? "Запчасть списана" : "Запчасть возвращена");
    }

    private Logistic logistic(Device d, Storage s, Part part, String mark, int ct, String via) {
        Logistic l = new Logistic();
        l.id = nextId(logistics, x -> x.id);
        l.idPhone = d.idPhone;
        l.storageId = s.id;
        l.partId = part.id;
        l.partTitle = part.title;
        l.unit = part.unit;
        l.ct = ct;
        l.mark = mark;
        l.date = now();
        l.via = via;
        logistics.add(l);
        return l;
    }

    Map<String, Object> syncAccept(Device d, JsonObject p) {
        int newWorkerId = num(p, "newWorkerId");
        if (find(workers, w -> w.id == newWorkerId) == null) return fail("Машинист не найден");
        Accept a = new Accept();
        a.id = nextId(accepts, x -> x.id);
        a.idPhone = d.idPhone;
        a.date = num(p, "date") > 0 ? num(p, "date") : now();
        a.oldWorkerId = num(p, "oldWorkerId");
        a.newWorkerId = newWorkerId;
        accepts.add(a);
        Storage s = mobile();
        if (s != null) s.workerId = newWorkerId;
        return ok("Склад передан");
    }

    Map<String, Object> partInfo(JsonObject p, String baseUrl) {
        Part part = part(num(p, "partId"));
        if (part == null) return fail("Запчасть не найдена");
        List<Map<String, Object>> images = new ArrayList<>();
        int n = 0;
        for (String path : partPhotos.getOrDefault(part.id, List.of())) {
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("title", part.title + " " + (++n));
            img.put("path", baseUrl + path);
            images.add(img);
        }
        Map<String, Object> m = ok("");
        m.put("title", part.title);
        m.put("html", part.html);
        m.put("images", images);
        return m;
    }

    Map<String, Object> uploadPartPhoto(JsonObject p, Map<String, Multipart.Part> files) {
        Part part = part(num(p, "idPart"));
        if (part == null) return fail("Запчасть не найдена");
        Multipart.Part f = files.values().stream().findFirst().orElse(null);
        if (f == null || f.data.length == 0) return fail("Нет фото");
        List<String> list = partPhotos.computeIfAbsent(part.id, k -> new ArrayList<>());
        list.add(keep("files/parts/" + part.id + "-" + (list.size() + 1) + ext(f.filename), f.data));
        return ok("Фото загружено");
    }

    Map<String, Object> operationalComing(Device d, JsonObject p) {
        Storage s = operational();
        Part part = part(num(p, "partId"));
        int ct = num(p, "partCt");
        if (s == null) return fail("Оперативный склад не найден");
        if (part == null) return fail("Запчасть не найдена");
        if (ct <= 0) return fail("Количество должно быть больше нуля");
        addStock(s.id, part.id, ct);
        logistic(d, s, part, "coming", ct, "operational-coming");
        return ok("Приход на оперативный склад: " + part.title + " " + ct + " " + part.unit);
    }

    // ---- raw form posts (SendWorkData, ImageUploadActivity): answers are plain text

    /** gate/send-day: worker_id, work_id, send_date, did, wid, si_<scope>=ct, c_<scope>, dinner/repair/idle fields. */
    public String sendDayForm(Map<String, String> f) {
        Day day = formDay(f);
        return day == null ? "Объект не найден" : "Успешно добавлено";
    }

    private Day formDay(Map<String, String> f) {
        JsonObject p = new JsonObject();
        f.forEach(p::addProperty);
        int workId = num(p, "work_id") > 0 ? num(p, "work_id") : num(p, "wid");
        if (find(works, w -> w.id == workId) == null) return null;
        Day day = newDay(num(p, "did"), workId, num(p, "worker_id"), num(p, "send_date"));
        day.form.putAll(f);
        day.form.remove("image_path");
        for (Scope s : scopes) {
            String v = f.get("si_" + s.id);
            if (v == null) continue;
            try {
                s.ctReady += Math.round(Float.parseFloat(v.trim()));
            } catch (NumberFormatException ignored) { }
        }
        return day;
    }

    /** gate/upload-act: the day's fields plus image_name and image_path (the photo in base64). Refusal: an exception (400). */
    public String uploadActForm(Map<String, String> f) {
        byte[] photo;
        try {
            photo = Base64.getMimeDecoder().decode(f.getOrDefault("image_path", ""));
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Фото акта не в base64");
        }
        if (photo.length == 0) throw new IllegalArgumentException("Нет фото акта");
        Day day = formDay(f);
        if (day == null) throw new IllegalArgumentException("Объект не найден");
        day.actPhoto = keep("files/acts/" + day.aid + ".jpg", photo);
        return "Акт загружен";
    }

    /** gate/send-auto: worker_id, auto_id, work_id, km, mHourFrom.., gasStart, gasStop, refuling; "OK" when kept. */
    public String sendAutoForm(Map<String, String> f) {
        JsonObject p = new JsonObject();
        f.forEach(p::addProperty);
        int autoId = num(p, "auto_id");
        Auto auto = find(autos, a -> a.id == autoId);
        if (auto == null) return "Машина не найдена";
        int km = num(p, "km");
        if (auto.lastKm != null && km < auto.lastKm) {
            return "Показание счётчика " + km + " меньше последнего " + auto.lastKm;
        }
        Waybill w = new Waybill();
        w.id = nextId(waybills, x -> x.id);
        w.auto = auto.title;
        w.autoType = auto.typeAuto;
        w.km = km;
        w.date = now();
        w.gasStart = num(p, "gasStart");
        w.gasStop = num(p, "gasStop");
        w.gasFuel = num(p, "refuling");
        w.timeStart = num(p, "mHourFrom") * 3600 + num(p, "mMinuteFrom") * 60;
        w.timeStop = num(p, "mHourTo") * 3600 + num(p, "mMinuteTo") * 60;
        w.timeHours = num(p, "mHourLength");
        w.autoId = autoId;
        w.workerId = num(p, "worker_id");
        w.workId = num(p, "work_id");
        waybills.add(w);
        auto.lastKm = km;
        auto.gasStart = w.gasStop;
        return "OK";
    }

    /** gate/sign-waybill: id, mid (idPhone). */
    public String signWaybillForm(Map<String, String> f) {
        JsonObject p = new JsonObject();
        f.forEach(p::addProperty);
        int id = num(p, "id");
        Waybill w = find(waybills, x -> x.id == id);
        if (w == null) return "Путевой лист не найден";
        w.signed = true;
        w.signedBy = num(p, "mid");
        return "OK";
    }
}
