/*
 * Backend stand-in (stubs/backend): the in-memory state of the stand-in
 * server and the seed data it starts with, made in code. BackendStub serves it over HTTP. This is
 * not part of the app.
 */
package ru.priberex.stub;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class StubState {

    static final class User {
        int id;
        String login, password, firstName, lastName, email;
        final Set<Integer> accounts = new LinkedHashSet<>();
    }

    /** A child's card account; it belongs to the school and users link it with its code word. */
    static final class Account {
        int id, placeId, timeZone, limit, notifOn;
        String number, codeWord, firstName, lastName, placeName, notifEmail = "";
        boolean identified, prepaid, blocked, stopped, offerAccepted;
        Subscription sms;
        final List<Txn> txns = new ArrayList<>();
        final List<Hold> holds = new ArrayList<>();

        /** Kopecks: the sum of the signed transaction amounts. */
        long balance() {
            return txns.stream().mapToLong(t -> t.kopecks).sum();
        }

        long holdsTotal() {
            return holds.stream().mapToLong(h -> h.kopecks).sum();
        }
    }

    /** A transaction; kopecks is signed (negative for a charge); groups is null without details. */
    static final class Txn {
        int id, type;
        LocalDateTime at;
        long kopecks;
        String description, terminal;
        List<Group> groups;
    }

    /** A dish group of a purchase: a set meal with its dishes, or a single item (dishes null). */
    static final class Group {
        String type, name;
        int count;
        long price;
        List<String> dishes;
    }

    static final class Hold {
        String order, toDate, description, created;
        long kopecks;
    }

    static final class Action {
        final int id;
        final String name, code;

        Action(int id, String name, String code) {
            this.id = id;
            this.name = name;
            this.code = code;
        }
    }

    static final class Tariff {
        int id, online, selectTime;
        String name, description, price, perVariant, days;
        final List<Action> actions = new ArrayList<>();
    }

    /** The SMS tariff an account has on; suspect 1 means paused. */
    static final class Subscription {
        int tariffId, sendTime, suspect;
        String phone, payedFrom, payedTo;
        List<Integer> actions = new ArrayList<>();
    }

    static final class Session {
        int userId;
        /** login: the first refresh token of the log-in, shared by the tokens its refreshes answer */
        String refresh, login;
        long expiresAt;
    }

    static final class Doc {
        final String title, date, file;

        Doc(String title, String date, String file) {
            this.title = title;
            this.date = date;
            this.file = file;
        }
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    /** access token -> session */
    final Map<String, Session> sessions = new HashMap<>();
    /** refresh token -> the session it came with */
    final Map<String, Session> refreshTokens = new HashMap<>();
    /** recovery code -> user id, and the expiry time of each code */
    final Map<String, Integer> recoveryCodes = new HashMap<>();
    final Map<String, Long> recoveryExpiry = new HashMap<>();
    /** pay-card form key -> account id; order id -> account id */
    final Map<String, Integer> payForms = new HashMap<>();
    final Map<Integer, Integer> orders = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<Integer, String> transactTypes = new LinkedHashMap<>();
    final List<Tariff> tariffs = new ArrayList<>();
    final List<Doc> docs = new ArrayList<>();
    final List<String[]> faq = new ArrayList<>();
    int nextUserId = 1, nextTxnId = 1, nextOrderId = 70001;

    User userByLogin(String login) {
        return users.values().stream().filter(u -> u.login.equals(login)).findFirst().orElse(null);
    }

    Tariff tariff(int id) {
        return tariffs.stream().filter(t -> t.id == id).findFirst().orElse(null);
    }

    User addUser(String login, String password, String firstName, String lastName, String email) {
        User u = new User();
        u.id = nextUserId++;
        u.login = login;
        u.password = password;
        u.firstName = firstName;
        u.lastName = lastName;
        u.email = email;
        users.put(u.id, u);
        return u;
    }

    private Account account(int id, String number, String codeWord, String firstName, String lastName,
                            int placeId, String placeName, int timeZone, boolean identified) {
        Account a = new Account();
        a.id = id;
        a.number = number;
        a.codeWord = codeWord;
        a.firstName = firstName;
        a.lastName = lastName;
        a.placeId = placeId;
        a.placeName = placeName;
        a.timeZone = timeZone;
        a.identified = identified;
        a.prepaid = identified;
        accounts.put(id, a);
        return a;
    }

    private void txn(Account a, LocalDateTime at, int type, long kopecks, String description,
                     String terminal, List<Group> groups) {
        Txn t = new Txn();
        t.id = nextTxnId++;
        t.at = at;
        t.type = type;
        t.kopecks = kopecks;
        t.description = description;
        t.terminal = terminal;
        t.groups = groups;
        a.txns.add(t);
    }

    private static Group group(String type, String name, int count, long price, String... dishes) {
        Group g = new Group();
        g.type = type;
        g.name = name;
        g.count = count;
        g.price = price;
        g.dishes = dishes.length == 0 ? null : List.of(dishes);
        return g;
    }

    private static final String[][] MENUS = {
        {"Суп куриный с лапшой", "Котлета с картофельным пюре", "Компот из сухофруктов"},
        {"Борщ со сметаной", "Плов с курицей", "Чай с лимоном"},
        {"Суп гороховый", "Рыба запечённая с рисом", "Кисель ягодный"},
    };

    private static List<Group> lunch(int day) {
        return List.of(group("complex", "Комплексный обед", 1, 9500, MENUS[day % MENUS.length]));
    }

    private static List<Group> buffet() {
        return List.of(group("goods", "Булочка с корицей", 2, 2500), group("goods", "Сок яблочный 0,2 л", 1, 3500));
    }

    private static void hold(Account a, String order, String toDate, String description, long kopecks, String created) {
        Hold h = new Hold();
        h.order = order;
        h.toDate = toDate;
        h.description = description;
        h.kopecks = kopecks;
        h.created = created;
        a.holds.add(h);
    }

    private static Action action(int id, String name, String code) {
        return new Action(id, name, code);
    }

    private Tariff addTariff(int id, String name, String description, String price, int online, int selectTime,
                             Action... actions) {
        Tariff t = new Tariff();
        t.id = id;
        t.name = name;
        t.description = description;
        t.price = price;
        t.perVariant = "в месяц";
        t.days = "30";
        t.online = online;
        t.selectTime = selectTime;
        t.actions.addAll(List.of(actions));
        tariffs.add(t);
        return t;
    }

    /** The seed: one user with two children's accounts, and a third account not yet linked. */
    static StubState seed() {
        StubState s = new StubState();
        User anna = s.addUser("79991234567", "secret123", "Анна", "Иванова", "anna@example.com");

        Account petr = s.account(1001, "100200301", "lastochka", "Пётр", "Иванов", 11, "Школа № 15", 0, true);
        Account maria = s.account(1002, "100200302", "solnyshko", "Мария", "Иванова", 12, "Гимназия № 3", 2, false);
        Account alexey = s.account(1003, "100200303", "kolokolchik", "Алексей", "Смирнов", 11, "Школа № 15", 0, true);
        anna.accounts.add(petr.id);
        anna.accounts.add(maria.id);

        // Pyotr: every school day from 1 to 15 March 2024 (44 transactions, 5 pages)
        for (LocalDate d = LocalDate.of(2024, 3, 1); d.getDayOfMonth() <= 15; d = d.plusDays(1)) {
            DayOfWeek w = d.getDayOfWeek();
            if (w == DayOfWeek.SATURDAY || w == DayOfWeek.SUNDAY) continue;
            int day = d.getDayOfMonth();
            if (day == 1 || day == 11)
                s.txn(petr, d.atTime(7, 40), 5, day == 1 ? 100000 : 150000, "Пополнение счёта", "Банковская карта", null);
            s.txn(petr, d.atTime(8, 5 + day % 10), 1, 0, "Вход в школу", "Турникет 1", null);
            if (w == DayOfWeek.MONDAY || w == DayOfWeek.WEDNESDAY || w == DayOfWeek.FRIDAY)
                s.txn(petr, d.atTime(10, 20), 4, -8500, "Покупка в буфете", "Касса 2", buffet());
            s.txn(petr, d.atTime(12, 30), 3, -9500, "Комплексный обед", "Касса 1", lunch(day));
            s.txn(petr, d.atTime(15, 10 + day % 20), 2, 0, "Выход из школы", "Турникет 1", null);
        }
        s.txn(petr, LocalDateTime.of(2024, 3, 1, 19, 0), 8, -9900, "Оплата СМС-информирования", "СМС", null);
        s.txn(petr, LocalDateTime.of(2024, 3, 6, 10, 25), 6, 2500, "Отмена покупки", "Касса 2", null);
        hold(petr, "З-1024", "20.03.2024", "Предзаказ комплексного обеда на 20.03.2024", 9500, "2024-03-15 18:20");
        hold(petr, "З-1025", null, null, 5550, "2024-03-15 18:45");
        petr.limit = 300;
        petr.notifEmail = "anna@example.com";
        petr.notifOn = 1;
        petr.offerAccepted = true;
        petr.sms = new Subscription();
        petr.sms.tariffId = 1;
        petr.sms.phone = "79991234567";
        petr.sms.actions = new ArrayList<>(List.of(1, 3));
        petr.sms.payedFrom = "01.03.2024";
        petr.sms.payedTo = "30.03.2024";

        // Maria: not identified, balance -160.00
        s.txn(maria, LocalDateTime.of(2024, 3, 12, 18, 0), 5, 20000, "Пополнение счёта", "Банковская карта", null);
        s.txn(maria, LocalDateTime.of(2024, 3, 13, 10, 15), 4, -8500, "Покупка в буфете", "Касса 1", buffet());
        s.txn(maria, LocalDateTime.of(2024, 3, 14, 12, 40), 3, -9500, "Комплексный обед", "Касса 1", lunch(14));
        s.txn(maria, LocalDateTime.of(2024, 3, 15, 10, 15), 4, -8500, "Покупка в буфете", "Касса 1", buffet());
        s.txn(maria, LocalDateTime.of(2024, 3, 15, 12, 40), 3, -9500, "Комплексный обед", "Касса 1", lunch(15));

        // Alexey: not linked to anyone; the "add child" pair is 100200303 / kolokolchik
        s.txn(alexey, LocalDateTime.of(2024, 3, 11, 9, 0), 5, 50000, "Пополнение счёта", "Банковская карта", null);
        s.txn(alexey, LocalDateTime.of(2024, 3, 12, 12, 30), 3, -9500, "Комплексный обед", "Касса 1", lunch(12));

        String[] types = {"Все операции", "Вход", "Выход", "Комплексное питание", "Покупки в буфете", "Пополнение",
            "Отмена", null, "СМС-информирование"};
        for (int i = 0; i < types.length; i++) if (types[i] != null) s.transactTypes.put(i, types[i]);

        s.addTariff(1, "СМС-Онлайн", "Мгновенные СМС о проходах через турникет, покупках и пополнениях счёта",
            "99,00", 1, 0, action(1, "Вход в школу", "entry"), action(2, "Выход из школы", "exit"),
            action(3, "Покупки", "purchase"), action(4, "Пополнение счёта", "payment"));
        s.addTariff(2, "СМС-Отчёт", "Одно СМС в день со сводкой за день в выбранный час", "49,00", 0, 1);

        s.docs.add(new Doc("Публичная оферта", "01.09.2019", "oferta_2019_nko.pdf"));
        s.docs.add(new Doc("Политика обработки персональных данных", "15.01.2020", "policy.pdf"));
        s.docs.add(new Doc("Оферта на СМС-информирование", "01.02.2021", "ofertasms.pdf"));
        s.docs.add(new Doc("Правила пользования картой учащегося", "01.09.2021", "card_rules.pdf"));

        s.faq.add(new String[]{"Как пополнить счёт ребёнка?", "Нажмите «Пополнить» на карточке ребёнка и оплатите "
            + "банковской картой. Деньги поступят в течение нескольких минут. Если платёж не прошёл, позвоните "
            + "на горячую линию <b>8-800-555-35-35</b>."});
        s.faq.add(new String[]{"Как привязать счёт ребёнка?", "На главном экране нажмите «Добавить ребёнка» и введите "
            + "номер лицевого счёта и кодовое слово. Их выдают в школе; вопросы — по телефону +7 (495) 123-45-67."});
        s.faq.add(new String[]{"Что делать, если карта потеряна?", "Заблокируйте карту по телефону 8-800-555-35-35 "
            + "(круглосуточно), затем получите новую карту у администратора школы."});
        s.faq.add(new String[]{"Как подключить СМС-информирование?", "Откройте карточку ребёнка, раздел «Услуги», "
            + "выберите тариф СМС-информирования и примите оферту."});
        return s;
    }

    /** What main() prints: the seed logins, passwords, accounts and code words. */
    String describe() {
        StringBuilder b = new StringBuilder();
        users.values().forEach(u -> b.append("  user ").append(u.login).append(" / ").append(u.password)
            .append(" (").append(u.firstName).append(' ').append(u.lastName).append(", ").append(u.email).append(")\n"));
        accounts.values().forEach(a -> b.append("  account ").append(a.id).append(" No ").append(a.number)
            .append(", code word ").append(a.codeWord).append(": ").append(a.firstName).append(' ').append(a.lastName)
            .append(a.identified ? ", identified" : ", not identified")
            .append(users.values().stream().anyMatch(u -> u.accounts.contains(a.id)) ? "" : ", not linked (add it)")
            .append('\n'));
        return b.toString();
    }
}
