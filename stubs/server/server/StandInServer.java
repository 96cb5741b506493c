// Stand-in of the app's server for tests and the start: answers every path of ApiEndpoints from the state it keeps.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import server.State.*;

import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.security.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.*;

/** In-memory server on 127.0.0.1 (free port) serving the app's API as JSON, seeded from /server/seed.json. */
public class StandInServer {
  public final State state = new State();
  /** Clock for every time and for "today"; tests may replace it. */
  public volatile Clock clock = Clock.systemDefaultZone();
  private final HttpServer http;
  private final String seedText;
  private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
  private final SecureRandom random = new SecureRandom();
  private final Map<String, Function<Req, Json>> routes = new HashMap<>();

  /** A JSON object under construction. */
  static class Json extends LinkedHashMap<String, Object> {
    Json with(Object... kv) {
      for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
      return this;
    }
  }

  static class Fail extends RuntimeException {
    final int code;
    Fail(int code, String msg) { super(msg); this.code = code; }
  }

  private StandInServer(String seedText) throws IOException {
    this.seedText = seedText;
    state.load(seedText);
    routes();
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    http.createContext("/", this::handle);
    http.start();
  }

  public static StandInServer start() {
    try (InputStream in = StandInServer.class.getResourceAsStream("/server/seed.json")) {
      if (in == null) throw new IllegalStateException("/server/seed.json is not on the class path");
      return new StandInServer(new String(readAll(in), UTF_8));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }
  public void stop() { http.stop(0); }
  public synchronized void reset() { state.load(seedText); }
  /** The last code "sent" to this phone, or null. */
  public synchronized String lastSmsCode(String phone) { return state.smsCodes.get(phone); }
  /** Every token issued so far becomes expired. */
  public synchronized void expireTokens() { state.expiredTokens.addAll(state.tokens.keySet()); }

  public static void main(String[] args) { System.out.println(start().baseUrl()); }

  // ------------------------------------------------------------ HTTP plumbing

  private void handle(HttpExchange ex) throws IOException {
    try {
      byte[] body = readAll(ex.getRequestBody()), out;
      String path = ex.getRequestURI().getPath().replaceFirst("^/+", ""), type = "application/json; charset=utf-8";
      int status = 200;
      synchronized (this) {
        if (path.startsWith("files/") && state.uploads.containsKey(path.substring(6))) {
          out = state.uploads.get(path.substring(6));
          type = "application/octet-stream";
        } else {
          Map<String, String> p = params(ex.getRequestURI().getRawQuery());
          String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
          if (ct.startsWith("application/x-www-form-urlencoded")) params(new String(body, UTF_8)).forEach(p::putIfAbsent);
          Function<Req, Json> r = routes.get(path);
          Json res;
          if (r == null) {
            status = 404;
            res = json("code", 404, "msg", "接口不存在");
          } else try {
            res = r.apply(new Req(p, ex.getRequestHeaders().getFirst("AppToken"), body, ct));
          } catch (Fail f) {
            res = json("code", f.code, "msg", f.getMessage());
          } catch (RuntimeException e) {
            e.printStackTrace();
            res = json("code", 500, "msg", "服务器繁忙，请稍后再试");
          }
          out = gson.toJson(res).getBytes(UTF_8);
        }
      }
      ex.getResponseHeaders().set("Content-Type", type);
      ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
      if (out.length > 0) ex.getResponseBody().write(out);
    } finally {
      ex.close();
    }
  }

  class Req {
    final Map<String, String> values;
    final String token, contentType;
    final byte[] body;

    Req(Map<String, String> values, String token, byte[] body, String contentType) {
      this.values = values; this.token = token; this.body = body; this.contentType = contentType;
    }
    String param(String k) { return values.getOrDefault(k, "").trim(); }
    String need(String k, String msg) { if (param(k).isEmpty()) throw fail(msg); return param(k); }
    int intParam(String k) {
      try { return Integer.parseInt(param(k)); } catch (NumberFormatException e) { throw fail("参数错误：" + k); }
    }
    int intParam(String k, int def) { return param(k).isEmpty() ? def : intParam(k); }
    /** The caller, or null when the token is missing, unknown or expired. */
    User userOrNull() {
      Integer id = token == null || state.expiredTokens.contains(token) ? null : state.tokens.get(token);
      return id == null ? null : state.users.get(id);
    }
    User user() {
      User u = userOrNull();
      if (u == null) throw new Fail(401, "登录已过期");
      return u;
    }
    <T> List<T> page(List<T> all) {
      int size = intParam("pageSize", 10) > 0 ? intParam("pageSize", 10) : 10;
      long from = Math.min(all.size(), (Math.max(1, intParam("page", 1)) - 1L) * size);
      return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }
  }

  static Fail fail(String msg) { return new Fail(500, msg); }
  static <T> T must(T v, String msg) { if (v == null) throw fail(msg); return v; }
  static Json json(Object... kv) { return new Json().with(kv); }

  static Json ok(Object data) {
    Json r = json("code", 200, "msg", "操作成功");
    if (data != null) r.put("data", data);
    return r;
  }

  static Json pick(JsonObject o, String... keys) {
    Json r = new Json();
    for (String k : keys) r.put(k, o.has(k) ? o.get(k) : "");
    return r;
  }

  /** Maps each item; a null result leaves the item out. */
  static <T> List<Object> each(Iterable<T> items, Function<T, Object> f) {
    List<Object> r = new ArrayList<>();
    for (T t : items) {
      Object o = f.apply(t);
      if (o != null) r.add(o);
    }
    return r;
  }

  static <T> List<T> newestFirst(List<T> l) { Collections.reverse(l); return l; }
  static int intOf(JsonObject o, String k) { return o != null && o.has(k) ? o.get(k).getAsInt() : 0; }
  static String stringOf(JsonObject o, String k) { return o != null && o.has(k) ? o.get(k).getAsString() : ""; }

  List<JsonObject> arr(String k) {
    List<JsonObject> r = new ArrayList<>();
    for (JsonElement e : state.seed.getAsJsonArray(k)) r.add(e.getAsJsonObject());
    return r;
  }

  JsonObject find(String arr, String key, int id) {
    for (JsonObject o : arr(arr)) if (intOf(o, key) == id) return o;
    return null;
  }

  String now() { return LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }
  LocalDate today() { return LocalDate.now(clock); }

  static Map<String, String> params(String raw) {
    Map<String, String> p = new LinkedHashMap<>();
    if (raw != null) for (String kv : raw.split("&")) {
      int i = kv.indexOf('=');
      if (!kv.isEmpty()) p.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
    }
    return p;
  }

  static String dec(String s) { try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; } }
  static String enc(String s) { try { return URLEncoder.encode(s, "UTF-8"); } catch (Exception e) { return s; } }

  static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
    return b.toByteArray();
  }

  static byte[] digest(String alg, String s) {
    try { return MessageDigest.getInstance(alg).digest(s.getBytes(UTF_8)); } catch (Exception e) { throw new IllegalStateException(e); }
  }

  // ------------------------------------------------------------ rules on the state

  JsonObject group(String licence) {
    for (JsonObject g : arr("groups")) if (stringOf(g, "licence").equalsIgnoreCase(licence)) return g;
    return null;
  }
  long members(JsonObject g) { return state.users.values().stream().filter(x -> x.licence.equalsIgnoreCase(stringOf(g, "licence"))).count(); }
  boolean notPast(String date) { return date.isEmpty() || !LocalDate.parse(date).isBefore(today()); }
  boolean groupValid(User u) {
    JsonObject g = u == null || u.licence.isEmpty() ? null : group(u.licence);
    return g != null && notPast(stringOf(g, "endTime"));
  }
  boolean canRead(User u) { return u != null && (u.vipType == 1 && notPast(u.vipEndTime) || groupValid(u)); }
  /** 1 when the user's group (licence) has expired. */
  int examType(User u) { return u != null && !u.licence.isEmpty() && !groupValid(u) ? 1 : 0; }
  /** 0 not logged in, 1 logged in without VIP, 2 may read. */
  int vipStatus(User u) { return u == null ? 0 : canRead(u) ? 2 : 1; }
  int vipStatus(JsonObject article, User u) { return intOf(article, "vipStatus") == 2 ? 2 : vipStatus(u); }
  JsonObject lessonOrRoom(int id) { return state.lessons.containsKey(id) ? state.lessons.get(id) : state.rooms.get(id); }

  boolean known(String kind, int id) {
    switch (kind) {
      case "room": return state.rooms.containsKey(id);
      case "shelf": return state.periodicals.containsKey(id);
      case "periodicalArticle": case "periodical": return state.periodicalArticles.containsKey(id);
      default: return lessonOrRoom(id) != null; // "article" and the room comment area
    }
  }

  Mark mark(List<Mark> l, User u, String kind, int target) {
    if (u != null) for (Mark k : l) if (k.userId == u.userId && k.kind.equals(kind) && k.targetId == target) return k;
    return null;
  }
  int marked(List<Mark> l, User u, String kind, int target) { return mark(l, u, kind, target) == null ? 0 : 1; }

  List<Mark> marks(List<Mark> l, User u, String kind) {
    List<Mark> r = new ArrayList<>();
    for (Mark k : l) if (k.userId == u.userId && k.kind.equals(kind)) r.add(k);
    return newestFirst(r);
  }

  Json addMark(Req q, List<Mark> l, String kind, String param, String missing, String dup) {
    User u = q.user();
    int t = q.intParam(param);
    if (!known(kind, t)) throw fail(missing);
    if (mark(l, u, kind, t) != null) throw fail(dup);
    Mark k = new Mark();
    k.id = ++state.nextId; k.userId = u.userId; k.kind = kind; k.targetId = t; k.createTime = now();
    l.add(k);
    return ok(json("id", k.id));
  }

  Json delMark(Req q, List<Mark> l, String kind, String param, String missing) {
    l.remove(must(mark(l, q.user(), kind, q.intParam(param)), missing));
    return ok(null);
  }

  Json delByIds(Req q, List<Mark> l, String missing) {
    User u = q.user();
    List<String> ids = Arrays.asList(q.need("id", "请选择要删除的内容").split("[^0-9]+"));
    if (!l.removeIf(k -> k.userId == u.userId && ids.contains("" + k.id))) throw fail(missing);
    return ok(null);
  }

  Set<Integer> likeSet(String key) { return state.likes.getOrDefault(key, Collections.emptySet()); }
  static int liked(Set<Integer> s, User u) { return u != null && s.contains(u.userId) ? 1 : 0; }
  String nick(int userId) { return state.users.containsKey(userId) ? state.users.get(userId).nickname : ""; }

  Comment ping(String area, int id) {
    for (Comment c : state.comments) if (c.pingId == id && c.area.equals(area)) return c;
    return null;
  }

  Reply reply(String area, int id) {
    for (Comment c : state.comments) for (Reply r : c.replies) if (r.replyId == id && c.area.equals(area)) return r;
    return null;
  }

  Json pings(Req q, String area) {
    User u = q.userOrNull();
    int aid = q.intParam("articleId");
    List<Comment> l = new ArrayList<>();
    for (Comment c : state.comments) if (c.area.equals(area) && c.articleId == aid) l.add(c);
    return ok(each(q.page(newestFirst(l)), c -> {
      User a = state.users.get(c.userId);
      Set<Integer> lk = likeSet("ping:" + c.pingId);
      return json("pingId", c.pingId, "userId", c.userId, "pingZanType", liked(lk, u), "zanNum", lk.size(),
          "userName", a.account.replaceAll("^(\\d{3})\\d{4}(\\d{4})$", "$1****$2"), "nickName", a.nickname,
          "headImg", a.headImg, "content", c.content, "createTime", c.createTime,
          "articleReplyEntityList", each(c.replies, r -> {
            Set<Integer> rl = likeSet("reply:" + r.replyId);
            return json("replyId", r.replyId, "pingId", r.pingId, "userId", r.userId, "replyZanType", liked(rl, u),
                "replyZanCount", rl.size(), "nickName", nick(r.userId), "targetUserId", r.targetUserId,
                "targetReplyId", r.targetReplyId, "targetNickName", nick(r.targetUserId),
                "replyContent", r.replyContent, "createTime", r.createTime);
          }));
    }));
  }

  Json addPing(Req q, String area) {
    User u = q.user();
    int aid = q.intParam("articleId");
    String text = q.need("content", "评论内容不能为空");
    // the room comment area is about lessons, while the "room" kind of known() is about rooms
    if (!(area.equals("room") ? lessonOrRoom(aid) != null : known(area, aid))) throw fail("文章不存在");
    Comment c = new Comment();
    c.pingId = ++state.nextId; c.area = area; c.articleId = aid; c.userId = u.userId; c.content = text; c.createTime = now();
    state.comments.add(c);
    return ok(json("pingId", c.pingId));
  }

  Json addReply(Req q, String area, boolean again) {
    User u = q.user();
    q.intParam("articleId");
    Comment c = must(ping(area, q.intParam("pingId")), "评论不存在");
    Reply r = new Reply();
    r.replyContent = q.need("replyContent", "回复内容不能为空");
    r.targetUserId = q.intParam("targetUserId", c.userId);
    if (again) {
      Reply t = must(reply(area, q.intParam("targetReplyId")), "回复不存在");
      if (t.pingId != c.pingId) throw fail("回复不存在");
      r.targetReplyId = t.replyId;
      if (!state.users.containsKey(r.targetUserId)) r.targetUserId = t.userId;
    }
    if (!state.users.containsKey(r.targetUserId)) r.targetUserId = c.userId;
    r.replyId = ++state.nextId; r.pingId = c.pingId; r.userId = u.userId; r.createTime = now();
    c.replies.add(r);
    return ok(json("replyId", r.replyId));
  }

  Json zan(Req q, String area, boolean onReply, boolean add) {
    User u = q.user();
    int id = q.intParam(onReply ? "replyId" : "pingId");
    must(onReply ? reply(area, id) : ping(area, id), onReply ? "回复不存在" : "评论不存在");
    Set<Integer> s = state.likes.computeIfAbsent((onReply ? "reply:" : "ping:") + id, k -> new HashSet<>());
    if (add ? !s.add(u.userId) : !s.remove(u.userId)) throw fail(add ? "您已经点过赞了" : "您还没有点赞");
    return ok(json("zanNum", s.size()));
  }

  Json articleRow(JsonObject a, User u) {
    return pick(a, "articleId", "periodicalId", "viewMode", "title", "imgUrl").with("vipStatus", vipStatus(a, u));
  }

  Json articleList(Req q, boolean book) {
    User u = q.userOrNull();
    int pid = q.intParam("periodicalId");
    JsonObject p = must(state.periodicals.get(pid), "期刊不存在");
    Json r = ok(each(p.getAsJsonArray("articles"), e -> articleRow(e.getAsJsonObject(), u))).with("userExamType", examType(u));
    return book ? r.with("periodicalArticleBookType", marked(state.shelf, u, "shelf", pid), "vipStatus", vipStatus(u)) : r;
  }

  boolean isRead(User u, int noticeId) {
    return u != null && state.readNotices.getOrDefault(u.userId, Collections.emptySet()).contains(noticeId);
  }

  void checkCode(String phone, String code) {
    if (code.isEmpty() || !code.equals(state.smsCodes.get(phone))) throw fail("验证码错误");
  }

  static String phone(Req q, String k) {
    if (!q.need(k, "请输入手机号").matches("1\\d{10}")) throw fail("手机号格式不正确");
    return q.param(k);
  }

  static String password(Req q, String k) {
    String v = q.need(k, "请输入密码");
    if (v.length() < 6 || v.length() > 20) throw fail("密码长度为6-20位");
    return v;
  }

  User byAccount(String account) {
    for (User u : state.users.values()) if (u.account.equals(account)) return u;
    return null;
  }

  Json agreement(int type) {
    return ok(pick(must(find("agreements", "type", type), "协议不存在"), "type", "title", "content"));
  }

  // ------------------------------------------------------------ the API

  private void route(String path, Function<Req, Json> route) { routes.put(path, route); }

  private void routes() {
    // ---- account
    route("app/login", q -> {
      User u = must(byAccount(q.need("account", "请输入账号")), "账号不存在");
      if (!u.password.equals(q.need("password", "请输入密码"))) throw fail("密码错误");
      u.pushId = q.param("pushId");
      String token = UUID.randomUUID().toString();
      state.tokens.put(token, u.userId);
      return ok(json("token", token, "user", json("userId", u.userId, "headImg", u.headImg, "nickname", u.nickname))).with("msg", "登录成功");
    });
    route("app/logout", q -> {
      q.user();
      state.tokens.remove(q.token);
      return ok(null);
    });
    route("app/sendIdentifyingCodebymobile", q -> {
      String phone = phone(q, "mobile"), code = String.format("%06d", random.nextInt(1_000_000));
      state.smsCodes.put(phone, code);
      System.out.println("[stand-in sms] " + phone + " <- " + code);
      return ok(null).with("msg", "验证码已发送");
    });
    route("app/register", q -> {
      String account = phone(q, "account"), pw = password(q, "password");
      checkCode(account, q.param("code"));
      if (byAccount(account) != null) throw fail("该手机号已注册");
      User u = new User();
      u.userId = ++state.nextId; u.account = account; u.password = pw; u.nickname = "用户" + account.substring(7);
      state.users.put(u.userId, u);
      state.smsCodes.remove(account);
      return ok(null).with("msg", "注册成功");
    });
    route("app/forgetPwd", q -> {
      User u = must(byAccount(phone(q, "account")), "账号不存在");
      String pw = password(q, "password");
      checkCode(u.account, q.param("code"));
      u.password = pw;
      state.smsCodes.remove(u.account);
      return ok(null);
    });
    route("app/updatePwd", q -> {
      User u = q.user();
      if (!u.password.equals(q.param("oldPwd"))) throw fail("原密码错误");
      u.password = password(q, "newPwd");
      return ok(null);
    });
    route("app/updateAccount", q -> {
      User u = q.user();
      String account = phone(q, "account");
      if (!u.password.equals(q.param("password"))) throw fail("密码错误");
      checkCode(account, q.param("code"));
      if (byAccount(account) != null && byAccount(account) != u) throw fail("该手机号已注册");
      u.account = account;
      state.smsCodes.remove(account);
      return ok(null);
    });
    route("app/updateNickName", q -> {
      User u = q.user();
      if (q.need("nickName", "昵称不能为空").length() > 20) throw fail("昵称不能超过20个字");
      u.nickname = q.param("nickName");
      return ok(null);
    });
    route("app/updateHeadImg", q -> {
      q.user().headImg = q.need("headImg", "头像地址不能为空");
      return ok(null);
    });
    route("app/getUserInfo", q -> {
      User u = q.user();
      String limit = groupValid(u) ? stringOf(group(u.licence), "endTime") : u.vipType == 1 ? u.vipEndTime : "";
      return ok(json("userId", u.userId, "account", u.account, "headImg", u.headImg, "nickname", u.nickname,
          "licenceLimit", limit, "vipType", groupValid(u) ? 2 : u.vipType, "userExamType", examType(u),
          "integralCount", u.integral, "periodicalCount", marks(state.shelf, u, "shelf").size(),
          "userPeriodicalCount", state.readArticles.getOrDefault(u.userId, Collections.emptySet()).size()));
    });
    route("app/upload", q -> {
      q.user();
      Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(q.contentType);
      for (String part : b.find() ? new String(q.body, ISO_8859_1).split(Pattern.quote("--" + b.group(1))) : new String[0]) {
        int h = part.indexOf("\r\n\r\n");
        String head = h < 0 ? "" : part.substring(0, h).toLowerCase();
        if (!head.matches("(?s).*content-disposition:[^\r\n]*[;\\s]name=\"file\".*")) continue;
        Matcher fn = Pattern.compile("filename=\"[^\"]*?(\\.[a-z0-9]{1,8})?\"").matcher(head);
        String name = UUID.randomUUID() + (fn.find() && fn.group(1) != null ? fn.group(1) : ""), data = part.substring(h + 4);
        state.uploads.put(name, data.substring(0, data.length() - (data.endsWith("\r\n") ? 2 : 0)).getBytes(ISO_8859_1));
        return ok(null).with("url", baseUrl() + "files/" + name);
      }
      throw fail("请选择要上传的文件");
    });
    route("app/getUserSignList", q -> {
      User u = q.user();
      String month = (q.param("signTime").length() >= 7 ? q.param("signTime") : today().toString()).substring(0, 7);
      return ok(json("integralCount", u.integral, "userIntegralSignEntityList", each(state.signIns, s ->
          s.userId == u.userId && s.signTime.startsWith(month) ? json("id", s.id, "signTime", s.signTime, "userId", s.userId) : null)));
    });
    route("app/addUserSign", q -> {
      User u = q.user();
      String day = today().toString();
      for (SignIn s : state.signIns) if (s.userId == u.userId && s.signTime.equals(day)) throw fail("今日已签到");
      SignIn s = new SignIn();
      s.id = ++state.nextId; s.userId = u.userId; s.signTime = day;
      state.signIns.add(s);
      IntegralRecord r = new IntegralRecord();
      r.userId = u.userId; r.title = "每日签到"; r.type = 1; r.integralCount = intOf(state.seed, "signIntegral"); r.createTime = now();
      state.integralRecords.add(r);
      u.integral += r.integralCount;
      return ok(json("integral", r.integralCount, "integralCount", u.integral)).with("msg", "签到成功");
    });
    route("app/getUserIntegralList", q -> {
      User u = q.user();
      return ok(q.page(newestFirst(each(state.integralRecords, r -> r.userId != u.userId ? null
          : json("title", r.title, "type", r.type, "integralCount", r.integralCount, "createTime", r.createTime)))));
    });
    route("app/groupDetail", q -> {
      JsonObject g = must(group(q.need("licence", "请输入授权码")), "授权码不存在");
      return ok(pick(g, "licence", "groupName", "endTime", "limit").with("memberCount", members(g)));
    });
    route("app/addGroup", q -> {
      User u = q.user();
      JsonObject g = must(group(q.need("licence", "请输入授权码")), "授权码不存在");
      if (!notPast(stringOf(g, "endTime"))) throw fail("授权码已过期");
      if (u.licence.equalsIgnoreCase(stringOf(g, "licence"))) throw fail("您已加入该团体");
      if (members(g) >= intOf(g, "limit")) throw fail("该团体名额已满");
      u.licence = stringOf(g, "licence");
      return ok(null);
    });
    // ---- rules, agreements, app, ads
    route("app/agreement", q -> ok(each(arr("agreements"), a -> pick(a, "type", "title", "content"))));
    route("app/userRule", q -> agreement(1));
    route("app/integralRule", q -> agreement(3));
    route("app/rechargeAgreement", q -> agreement(4));
    route("app/getNewPackage", q -> ok(pick(state.seed.getAsJsonObject("appVersion"), "version", "downloadUrl")));
    route("app/addStatistics", q -> {
      state.adClicks.merge(intOf(must(find("ads", "adId", q.intParam("adId")), "广告不存在"), "adId"), 1, Integer::sum);
      return ok(null);
    });
    route("app/getSchoolRoomAdList", q -> ok(each(arr("ads"), a -> pick(a, "adId", "imageUrl", "linkUrl"))));
    // ---- recharge (orders stay unpaid)
    route("app/getVipRechargeList", q -> ok(each(arr("recharges"), p -> pick(p, "rechargeId", "type", "month", "title", "price", "nowPrice", "integral"))));
    route("app/addUserVipRechargeOrder", q -> {
      User u = q.user();
      JsonObject pk = must(find("recharges", "rechargeId", q.intParam("rechargeId")), "充值套餐不存在"), pay = state.seed.getAsJsonObject("pay");
      Order o = new Order();
      o.payType = q.intParam("payType");
      if (o.payType != 1 && o.payType != 2) throw fail("请选择支付方式");
      o.userId = u.userId; o.rechargeId = intOf(pk, "rechargeId"); o.month = intOf(pk, "month"); o.cardName = stringOf(pk, "title");
      o.payMoney = q.param("payMoney").isEmpty() ? stringOf(pk, "nowPrice") : q.param("payMoney");
      o.integralCount = q.param("integralCount"); o.createTime = now();
      o.orderSn = o.createTime.replaceAll("\\D", "") + (++state.nextId);
      state.orders.add(o);
      if (o.payType == 2) {
        String s = "app_id=" + stringOf(pay, "alipayAppId") + "&biz_content=" + enc(gson.toJson(json("out_trade_no", o.orderSn,
            "total_amount", o.payMoney, "subject", o.cardName))) + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2"
            + "&timestamp=" + enc(o.createTime) + "&version=1.0";
        // The sign is only a Base64 SHA-256 digest of the order string, made without any key. With
        // sign_type RSA2, Alipay expects an RSA signature using SHA-256, made with the merchant's
        // private key, so this string is not a valid signed Alipay order.
        return ok(null).with("orderString", s + "&sign=" + enc(Base64.getEncoder().encodeToString(digest("SHA-256", s))));
      }
      String nonce = UUID.randomUUID().toString().replace("-", ""), ts = "" + clock.millis() / 1000;
      String sign = String.format("%032X", new BigInteger(1, digest("MD5", "appid=" + stringOf(pay, "wxAppId") + "&noncestr=" + nonce
          + "&package=Sign=WXPay&partnerid=" + stringOf(pay, "wxPartnerId") + "&prepayid=" + o.orderSn + "&timestamp=" + ts + "&key=" + stringOf(pay, "wxKey"))));
      // prepayId is the local order number. In WeChat Pay, the prepay id comes back from WeChat's
      // unified-order API, so the app gets an id that WeChat never issued.
      return ok(null).with("result", json("appId", stringOf(pay, "wxAppId"), "partnerId", stringOf(pay, "wxPartnerId"), "prepayId", o.orderSn,
          "nonceStr", nonce, "timeStamp", ts, "packageValue", "Sign=WXPay", "sign", sign));
    });
    route("app/getUserVipRechargeOrderList", q -> {
      User u = q.user();
      return ok(q.page(newestFirst(each(state.orders, o -> o.userId != u.userId ? null : json("cardName", o.cardName, "orderSn", o.orderSn,
          "createTime", o.createTime, "endTime", o.endTime, "payMoney", o.payMoney, "payType", o.payType, "payStatus", o.payStatus)))));
    });
    // ---- school rooms
    route("app/getSchoolRoomPeriodicalList", q -> ok(q.page(each(state.rooms.values(), o -> pick(o, "periodicalId", "title", "author", "intro", "coverImg")))));
    route("app/getSchoolRoomDetail", q -> {
      int id = q.intParam("periodicalId");
      JsonObject room = must(state.rooms.get(id), "阅览室不存在");
      return ok(json("periodical", pick(room, "periodicalId", "title", "author", "intro", "coverImg")
              .with("favoriteType", marked(state.collections, q.userOrNull(), "room", id)),
          "articleList", each(room.getAsJsonArray("categories"), c -> pick(c.getAsJsonObject(), "cateId", "cateName")
              .with("articleList", each(c.getAsJsonObject().getAsJsonArray("lessons"),
                  l -> pick(l.getAsJsonObject(), "articleId", "multiType", "title", "imgUrl", "multiUrl"))))));
    });
    route("app/addSchoolRoomReadNum", q -> {
      JsonObject o = must(lessonOrRoom(q.intParam("articleId")), "课程不存在");
      o.addProperty("readNum", intOf(o, "readNum") + 1);
      return ok(json("readNum", intOf(o, "readNum")));
    });
    route("app/addCollectionSchoolRoom", q -> addMark(q, state.collections, "room", "periodicalId", "阅览室不存在", "您已收藏"));
    route("app/delCollectionSchoolRoom", q -> delMark(q, state.collections, "room", "periodicalId", "您还没有收藏"));
    route("app/getUserSchoolRoomList", q -> ok(q.page(each(marks(state.collections, q.user(), "room"), k -> json("id", k.id,
        "articleId", k.targetId, "articleTitle", stringOf(state.rooms.get(k.targetId), "title"),
        "imgUrl", stringOf(state.rooms.get(k.targetId), "coverImg"), "createTime", k.createTime)))));
    // ---- comments, replies and likes, in three areas
    for (String[] a : new String[][]{{"SchoolRoom", "room"}, {"PeriodicalArticle", "periodical"}, {"Article", "article"}}) {
      String area = a[1];
      route("app/get" + a[0] + "PingList", q -> pings(q, area));
      route("app/add" + a[0] + "PingList", q -> addPing(q, area));
      route("app/add" + a[0] + "Reply", q -> addReply(q, area, false));
      route("app/add" + a[0] + "AgainReply", q -> addReply(q, area, true));
      route("app/add" + a[0] + "PingZan", q -> zan(q, area, false, true));
      route("app/del" + a[0] + "PingZan", q -> zan(q, area, false, false));
      route("app/add" + a[0] + "ReplyZan", q -> zan(q, area, true, true));
      route("app/del" + a[0] + "ReplyZan", q -> zan(q, area, true, false));
    }
    // ---- home, periodicals, search
    route("app/main", q -> {
      User u = q.userOrNull();
      JsonObject np = Collections.max(state.periodicals.values(), Comparator.comparing(p -> stringOf(p, "publicationDate")));
      return ok(json("unreadCount", u == null ? 0 : each(arr("notices"), n -> isRead(u, intOf(n, "noticeId")) ? null : n).size(),
          "articleList", each(state.lessons.values(), l -> pick(l, "articleId", "periodicalId", "multiType", "cateName", "title", "imgUrl", "readNum")),
          "adEntityList", each(arr("ads"), a -> pick(a, "adId", "imageUrl", "linkUrl")),
          "newPeriodicalEntity", pick(np, "periodicalId", "title", "coverImg")
              .with("articleTitleList", each(np.getAsJsonArray("articles"), e -> stringOf(e.getAsJsonObject(), "title")))));
    });
    route("app/periodicalSearchList", q -> {
      User u = q.userOrNull();
      String t = q.param("title").toLowerCase();
      return ok(q.page(each(state.periodicalArticles.values(), a -> !stringOf(a, "title").toLowerCase().contains(t) ? null
          : articleRow(a, u).with("perName", stringOf(state.periodicals.get(intOf(a, "periodicalId")), "title"))))).with("userExamType", examType(u));
    });
    route("app/periodicalSearch", q -> ok(state.seed.getAsJsonArray("hotSearches")));
    route("app/getPeriodicalArticleDetail", q -> {
      User u = q.userOrNull();
      int id = q.intParam("articleId");
      JsonObject a = must(state.periodicalArticles.get(id), "文章不存在");
      if (vipStatus(a, u) < 2) throw fail(u == null ? "请先登录" : "VIP过期或是普通用户，请充值");
      a.addProperty("readNum", intOf(a, "readNum") + 1);
      if (u != null) state.readArticles.computeIfAbsent(u.userId, k -> new HashSet<>()).add(id);
      return ok(pick(a, "articleId", "periodicalId", "title", "subTitle", "author", "content", "imgUrl", "audioUrl", "multiUrl", "readNum")
          .with("periodicalArticleCollectionType", marked(state.collections, u, "periodicalArticle", id)));
    });
    route("app/getPeriodicalArticleDetailList", q -> articleList(q, false));
    route("app/getPeriodicalAriticleByAndrio", q -> articleList(q, true));
    route("app/getPeriodicalList", q -> ok(each(state.periodicals.values(), p -> pick(p, "periodicalId", "title", "coverImg", "linkUrl",
        "year", "publicationDate").with("totalNum", p.getAsJsonArray("articles").size()))));
    route("app/getPeriodicalAllList", q -> ok(each(state.periodicals.values(), p -> !q.param("year").isEmpty() && !stringOf(p, "year").equals(q.param("year"))
        ? null : pick(p, "periodicalId", "title", "coverImg", "year"))));
    route("app/getPeriodicalYearList", q -> {
      TreeSet<String> years = new TreeSet<>(Collections.reverseOrder());
      state.periodicals.values().forEach(p -> years.add(stringOf(p, "year")));
      return ok(years);
    });
    route("app/addUserPeriodicalArticle", q -> addMark(q, state.collections, "periodicalArticle", "articleId", "文章不存在", "您已收藏"));
    route("app/delPeriodicalArticle", q -> delMark(q, state.collections, "periodicalArticle", "articleId", "您还没有收藏"));
    route("app/getUserPerList", q -> ok(q.page(each(marks(state.collections, q.user(), "periodicalArticle"), k -> {
      JsonObject a = state.periodicalArticles.get(k.targetId);
      return json("id", k.id, "userId", k.userId, "articleId", k.targetId, "articleTitle", stringOf(a, "title"), "articleType", 1,
          "imgUrl", stringOf(a, "imgUrl"), "periodicalId", intOf(a, "periodicalId"), "periodicalTitle",
          stringOf(state.periodicals.get(intOf(a, "periodicalId")), "title"), "createTime", k.createTime, "readNum", intOf(a, "readNum"));
    }))));
    // ---- shelf
    route("app/addUserPeriodical", q -> addMark(q, state.shelf, "shelf", "periodicalId", "期刊不存在", "已在书架中"));
    route("app/delUserPeriodical", q -> delByIds(q, state.shelf, "书架中没有该期刊"));
    route("app/getUserPeriodicalList", q -> ok(each(marks(state.shelf, q.user(), "shelf"), k -> json("id", k.id, "periodicalId", k.targetId,
        "usersId", k.userId, "type", 1, "perName", stringOf(state.periodicals.get(k.targetId), "title"),
        "coverImage", stringOf(state.periodicals.get(k.targetId), "coverImg"), "createTime", k.createTime, "readTime", k.readTime))));
    // ---- notices
    route("app/getNoticeList", q -> {
      User u = q.userOrNull();
      int type = q.intParam("noticeType");
      return ok(q.page(each(newestFirst(arr("notices")), n -> intOf(n, "noticeType") != type ? null
          : pick(n, "noticeId", "noticeType", "title", "createTime").with("readType", isRead(u, intOf(n, "noticeId")) ? 1 : 0))));
    });
    route("app/getNoticeDetail", q -> {
      JsonObject n = must(find("notices", "noticeId", q.intParam("noticeId")), "通知不存在");
      User u = q.userOrNull();
      if (u != null) state.readNotices.computeIfAbsent(u.userId, k -> new HashSet<>()).add(intOf(n, "noticeId")); // read once opened
      return ok(pick(n, "noticeId", "title", "content", "createTime"));
    });
    route("app/editReadType", q -> {
      User u = q.user();
      JsonObject n = must(find("notices", "noticeId", q.intParam("noticeId")), "通知不存在");
      state.readNotices.computeIfAbsent(u.userId, k -> new HashSet<>()).add(intOf(n, "noticeId"));
      int pid = intOf(n, "periodicalId");
      JsonObject p = state.periodicals.containsKey(pid) ? state.periodicals.get(pid) : state.rooms.get(pid);
      return ok(pick(n, "noticeId", "jumpId", "periodicalId", "status").with("periodicalTitle", stringOf(p, "title")));
    });
    // ---- school-room articles (ArticleDetail) and their subscriptions
    route("app/getArticleDetail", q -> {
      int id = q.intParam("articleId");
      JsonObject a = must(lessonOrRoom(id), "文章不存在");
      a.addProperty("readNum", intOf(a, "readNum") + 1);
      return ok(json("articleId", id, "title", stringOf(a, "title"), "author", stringOf(a, "author"),
          "content", a.has("content") ? stringOf(a, "content") : stringOf(a, "intro"),
          "imgUrl", a.has("imgUrl") ? stringOf(a, "imgUrl") : stringOf(a, "coverImg"), "createTime", stringOf(a, "createTime"),
          "readNum", intOf(a, "readNum"), "articleCollectionType", marked(state.collections, q.userOrNull(), "article", id),
          "articleEntityList", each(state.lessons.values(), l -> intOf(l, "periodicalId") != intOf(a, "periodicalId") || intOf(l, "articleId") == id
              ? null : pick(l, "articleId", "title", "imgUrl", "readNum").with("label", stringOf(l, "cateName")))));
    });
    route("app/addUserArticleList", q -> addMark(q, state.collections, "article", "articleId", "文章不存在", "您已收藏"));
    route("app/delUserArticleList", q -> delMark(q, state.collections, "article", "articleId", "您还没有收藏"));
    route("app/delUserArticle", q -> delByIds(q, state.collections, "收藏不存在"));
  }
}
