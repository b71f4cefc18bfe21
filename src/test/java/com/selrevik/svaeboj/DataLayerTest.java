package com.selrevik.svaeboj;

import static org.junit.Assert.assertEquals;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private AppDatabase db;

    @Before
    public void setUp() {
        db = App.getInstance().getDatabase();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private void storage(int id, String type, String title) {
        Storage s = new Storage();
        s.id = id; s.type = type; s.title = title;
        db.storageDao().insert(s);
    }

    private void scope(int id, int workId, int constructiveId, String name, String units) {
        Scope s = new Scope();
        // The field name is spelled this way on Scope.
        s.id = id; s.workId = workId; s.consturctiveId = constructiveId;
        s.name = name; s.title = "T" + id; s.units = units;
        db.scopeDao().insert(s);
    }

    private void storagePart(int partId, int catId, int onStorage) {
        StoragePart p = new StoragePart();
        p.storageId = 1; p.partId = partId; p.cat_id = catId;
        p.title = "part" + partId; p.minimum = 1; p.onStorage = onStorage;
        db.storagePartDao().insert(p);
    }

    private void logistic(int partId, int ct) {
        Logistic l = new Logistic();
        l.partId = partId; l.ct = ct; l.mark = "use";
        db.logisticsDao().insert(l);
    }

    private static List<Integer> scopeIds(List<Scope> scopes) {
        List<Integer> ids = new ArrayList<>();
        for (Scope s : scopes) ids.add(s.id);
        return ids;
    }

    private Result result(String type, float ct) {
        Result r = new Result();
        r.type = type; r.ct = ct; r.scope_id = 1; r.constructive_id = 7;
        r.time_from = "10:00"; r.time_to = "11:30";
        return r;
    }

    @Test
    public void storagesAreFoundByStorageType() {
        storage(1, "mobile", "B");
        storage(2, "operate", "Operative");
        storage(3, "mobile", "A");
        List<Storage> mobiles = db.storageDao().getMobiles();
        assertEquals(2, mobiles.size());
        for (Storage s : mobiles) assertEquals("mobile", s.type);
        assertEquals("mobile", db.storageDao().getMobile().type);
        assertEquals(Integer.valueOf(2), db.storageDao().getOperate().id);
    }

    @Test
    public void scopesAreSelectedByWorkThenConstructive() {
        scope(1, 5, 7, "b", "шт");
        scope(2, 5, 7, "a", "шт");
        scope(3, 7, 5, "c", "шт");
        scope(4, 5, 8, "d", "шт");
        // Scopes are filtered by work first, then constructive, and come back ordered by name ("a"
        // before "b"). The pair (7, 5) is a separate match, not a swap.
        assertEquals(Arrays.asList(2, 1), scopeIds(db.scopeDao().byConstructive(5, 7)));
        assertEquals(Arrays.asList(3), scopeIds(db.scopeDao().byConstructive(7, 5)));
        // The title list starts with the placeholder entry.
        assertEquals(Arrays.asList(" = выбрать работу = ", "a", "b"), Tools.scopesTitlesByConstructive(5, 7));
    }

    @Test
    public void constructiveScopesComeFromItsWorkAndId() {
        scope(1, 5, 7, "b", "шт");
        scope(2, 5, 7, "a", "шт");
        scope(3, 6, 7, "c", "шт");
        Constructive c = new Constructive();
        c.id = 7; c.workId = 5; c.title = "Ростверк";
        db.constructiveDao().insert(c);
        // Scope 3 shares constructive 7 but belongs to work 6, so it is excluded.
        assertEquals(Arrays.asList(2, 1), scopeIds(db.constructiveDao().byId(7).getScopes()));
    }

    @Test
    public void realOnStorageSubtractsUnsyncedLogistics() {
        storagePart(11, 1, 10);
        StoragePart part = db.storagePartDao().byPartId(11);
        assertEquals(Integer.valueOf(10), part.realOnStorage());
        logistic(11, 3);
        logistic(11, 2);
        logistic(12, 4);
        // Stock is 10 - 3 - 2 = 5; the logistic for part 12 does not count.
        assertEquals(Integer.valueOf(5), part.realOnStorage());
    }

    @Test
    public void usedPartTitleComesFromStorage() {
        storagePart(11, 1, 10);
        OrderPosition position = new OrderPosition();
        position.setPartId(11);
        assertEquals("part11", position.getPartTitle());
    }

    @Test
    public void resultTitleAndCountByType() {
        Result rent = result("rent", 3660f);
        assertEquals("Аренда", rent.getTitle());
        // 3660 seconds prints as 1 hour 1 minute.
        assertEquals("1 ч. 1 мин.", rent.getCt());
        Result idle = result("idle", 1f);
        assertEquals("Простой", idle.getTitle());
        // Idle results show their time range instead of ct.
        assertEquals("10:00 - 11:30", idle.getCt());

        Result work = result("new", 12f);
        // With no matching scope or constructive stored, the title falls back to "Unknown".
        assertEquals("Unknown", work.getTitle());
        scope(1, 5, 7, "Сваи", "шт");
        Constructive c = new Constructive();
        c.id = 7; c.workId = 5; c.title = "Ростверк";
        db.constructiveDao().insert(c);
        // The title is the constructive title, the scope name and the scope title.
        assertEquals("Ростверк Сваи T1", work.getTitle());
        assertEquals("12.0", work.getCt());
        // Inserting id 1 again replaces the row, so the units become hours and 5400 prints as 1 h
        // 30 min.
        scope(1, 5, 7, "Сваи", "часы");
        assertEquals("1 ч. 30 мин.", result("new", 5400f).getCt());
    }
}
