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
  private final Map<String, Function<Req, J>> routes = new HashMap<>();

  /** A JSON object under construction. */
  static class J extends LinkedHashMap<String, Object> {
    J with(Object... kv) {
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
          Function<Req, J> r = routes.get(path);
          J res;
          if (r == null) {
            status = 404;
            res = m("code", 404, "msg", "接口不存在");
          } else try {
            res = r.apply(new Req(p, ex.getRequestHeaders().getFirst("AppToken"), body, ct));
          } catch (Fail f) {
            res = m("code", f.code, "msg", f.getMessage());
          } catch (RuntimeException e) {
            e.printStackTrace();
            res = m("code", 500, "msg", "服务器繁忙，请稍后再试");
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
    final Map<String, String> p;
    final String token, contentType;
    final byte[] body;

    Req(Map<String, String> p, String token, byte[] body, String contentType) {
      this.p = p; this.token = token; this.body = body; this.contentType = contentType;
    }
    String s(String k) { return p.getOrDefault(k, "").trim(); }
    String need(String k, String msg) { if (s(k).isEmpty()) throw fail(msg); return s(k); }
    int i(String k) {
      try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { throw fail("参数错误：" + k); }
    }
    int i(String k, int def) { return s(k).isEmpty() ? def : i(k); }
    /** The caller, or null when the token is missing, unknown or expired. */
    User opt() {
      Integer id = token == null || state.expiredTokens.contains(token) ? null : state.tokens.get(token);
      return id == null ? null : state.users.get(id);
    }
    User user() {
      User u = opt();
      if (u == null) throw new Fail(401, "登录已过期");
      return u;
    }
    <T> List<T> page(List<T> all) {
      int size = i("pageSize", 10) > 0 ? i("pageSize", 10) : 10;
      long from = Math.min(all.size(), (Math.max(1, i("page", 1)) - 1L) * size);
      return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }
  }

  static Fail fail(String msg) { return new Fail(500, msg); }
  static <T> T must(T v, String msg) { if (v == null) throw fail(msg); return v; }
  static J m(Object... kv) { return new J().with(kv); }

  static J ok(Object data) {
    J r = m("code", 200, "msg", "操作成功");
    if (data != null) r.put("data", data);
    return r;
  }

  static J pick(JsonObject o, String... keys) {
    J r = new J();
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
  static int ji(JsonObject o, String k) { return o != null && o.has(k) ? o.get(k).getAsInt() : 0; }
  static String js(JsonObject o, String k) { return o != null && o.has(k) ? o.get(k).getAsString() : ""; }

  List<JsonObject> arr(String k) {
    List<JsonObject> r = new ArrayList<>();
    for (JsonElement e : state.seed.getAsJsonArray(k)) r.add(e.getAsJsonObject());
    return r;
  }

  JsonObject find(String arr, String key, int id) {
    for (JsonObject o : arr(arr)) if (ji(o, key) == id) return o;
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
    for (JsonObject g : arr("groups")) if (js(g, "licence").equalsIgnoreCase(licence)) return g;
    return null;
  }
  long members(JsonObject g) { return state.users.values().stream().filter(x -> x.licence.equalsIgnoreCase(js(g, "licence"))).count(); }
  boolean notPast(String date) { return date.isEmpty() || !LocalDate.parse(date).isBefore(today()); }
  boolean groupValid(User u) {
    JsonObject g = u == null || u.licence.isEmpty() ? null : group(u.licence);
    return g != null && notPast(js(g, "endTime"));
  }
  boolean canRead(User u) { return u != null && (u.vipType == 1 && notPast(u.vipEndTime) || groupValid(u)); }
  /** 1 when the user's group (licence) has expired. */
  int examType(User u) { return u != null && !u.licence.isEmpty() && !groupValid(u) ? 1 : 0; }
  /** 0 not logged in, 1 logged in without VIP, 2 may read. */
  int vipStatus(User u) { return u == null ? 0 : canRead(u) ? 2 : 1; }
  int vipStatus(JsonObject article, User u) { return ji(article, "vipStatus") == 2 ? 2 : vipStatus(u); }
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

  J addMark(Req q, List<Mark> l, String kind, String param, String missing, String dup) {
    User u = q.user();
    int t = q.i(param);
    if (!known(kind, t)) throw fail(missing);
    if (mark(l, u, kind, t) != null) throw fail(dup);
    Mark k = new Mark();
    k.id = ++state.nextId; k.userId = u.userId; k.kind = kind; k.targetId = t; k.createTime = now();
    l.add(k);
    return ok(m("id", k.id));
  }

  J delMark(Req q, List<Mark> l, String kind, String param, String missing) {
    l.remove(must(mark(l, q.user(), kind, q.i(param)), missing));
    return ok(null);
  }

  J delByIds(Req q, List<Mark> l, String missing) {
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

  J pings(Req q, String area) {
    User u = q.opt();
    int aid = q.i("articleId");
    List<Comment> l = new ArrayList<>();
    for (Comment c : state.comments) if (c.area.equals(area) && c.articleId == aid) l.add(c);
    return ok(each(q.page(newestFirst(l)), c -> {
      User a = state.users.get(c.userId);
      Set<Integer> lk = likeSet("ping:" + c.pingId);
      return m("pingId", c.pingId, "userId", c.userId, "pingZanType", liked(lk, u), "zanNum", lk.size(),
          "userName", a.account.replaceAll("^(\\d{3})\\d{4}(\\d{4})$", "$1****$2"), "nickName", a.nickname,
          "headImg", a.headImg, "content", c.content, "createTime", c.createTime,
          "articleReplyEntityList", each(c.replies, r -> {
            Set<Integer> rl = likeSet("reply:" + r.replyId);
            return m("replyId", r.replyId, "pingId", r.pingId, "userId", r.userId, "replyZanType", liked(rl, u),
                "replyZanCount", rl.size(), "nickName", nick(r.userId), "targetUserId", r.targetUserId,
                "targetReplyId", r.targetReplyId, "targetNickName", nick(r.targetUserId),
                "replyContent", r.replyContent, "createTime", r.createTime);
          }));
    }));
  }

  J addPing(Req q, String area) {
    User u = q.user();
    int aid = q.i("articleId");
    String text = q.need("content", "评论内容不能为空");
    // the room comment area is about lessons, while the "room" kind of known() is about rooms
    if (!(area.equals("room") ? lessonOrRoom(aid) != null : known(area, aid))) throw fail("文章不存在");
    Comment c = new Comment();
    c.pingId = ++state.nextId; c.area = area; c.articleId = aid; c.userId = u.userId; c.content = text; c.createTime = now();
    state.comments.add(c);
    return ok(m("pingId", c.pingId));
  }

  J addReply(Req q, String area, boolean again) {
    User u = q.user();
    q.i("articleId");
    Comment c = must(ping(area, q.i("pingId")), "评论不存在");
    Reply r = new Reply();
    r.replyContent = q.need("replyContent", "回复内容不能为空");
    r.targetUserId = q.i("targetUserId", c.userId);
    if (again) {
      Reply t = must(reply(area, q.i("targetReplyId")), "回复不存在");
      if (t.pingId != c.pingId) throw fail("回复不存在");
      r.targetReplyId = t.replyId;
      if (!state.users.containsKey(r.targetUserId)) r.targetUserId = t.userId;
    }
    if (!state.users.containsKey(r.targetUserId)) r.targetUserId = c.userId;
    r.replyId = ++state.nextId; r.pingId = c.pingId; r.userId = u.userId; r.createTime = now();
    c.replies.add(r);
    return ok(m("replyId", r.replyId));
  }

  J zan(Req q, String area, boolean onReply, boolean add) {
    User u = q.user();
    int id = q.i(onReply ? "replyId" : "pingId");
    must(onReply ? reply(area, id) : ping(area, id), onReply ? "回复不存在" : "评论不存在");
    Set<Integer> s = state.likes.computeIfAbsent((onReply ? "reply:" : "ping:") + id, k -> new HashSet<>());
    if (add ? !s.add(u.userId) : !s.remove(u.userId)) throw fail(add ? "您已经点过赞了" : "您还没有点赞");
    return ok(m("zanNum", s.size()));
  }

  J articleRow(JsonObject a, User u) {
    return pick(a, "articleId", "periodicalId", "viewMode", "title", "imgUrl").with("vipStatus", vipStatus(a, u));
  }

  J articleList(Req q, boolean book) {
    User u = q.opt();
    int pid = q.i("periodicalId");
    JsonObject p = must(state.periodicals.get(pid), "期刊不存在");
    J r = ok(each(p.getAsJsonArray("articles"), e -> articleRow(e.getAsJsonObject(), u))).with("userExamType", examType(u));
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
    return q.s(k);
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

  J agreement(int type) {
    return ok(pick(must(find("agreements", "type", type), "协议不存在"), "type", "title", "content"));
  }

  // ------------------------------------------------------------ the API

  private void r(String path, Function<Req, J> route) { routes.put(path, route); }

  private void routes() {
    // ---- account
    r("app/login", q -> {
      User u = must(byAccount(q.need("account", "请输入账号")), "账号不存在");
      if (!u.password.equals(q.need("password", "请输入密码"))) throw fail("密码错误");
      u.pushId = q.s("pushId");
      String token = UUID.randomUUID().toString();
      state.tokens.put(token, u.userId);
      return ok(m("token", token, "user", m("userId", u.userId, "headImg", u.headImg, "nickname", u.nickname))).with("msg", "登录成功");
    });
    r("app/logout", q -> {
      q.user();
      state.tokens.remove(q.token);
      return ok(null);
    });
    r("app/sendIdentifyingCodebymobile", q -> {
      String phone = phone(q, "mobile"), code = String.format("%06d", random.nextInt(1_000_000));
      state.smsCodes.put(phone, code);
      System.out.println("[stand-in sms] " + phone + " <- " + code);
      return ok(null).with("msg", "验证码已发送");
    });
    r("app/register", q -> {
      String account = phone(q, "account"), pw = password(q, "password");
      checkCode(account, q.s("code"));
      if (byAccount(account) != null) throw fail("该手机号已注册");
      User u = new User();
      u.userId = ++state.nextId; u.account = account; u.password = pw; u.nickname = "用户" + account.substring(7);
      state.users.put(u.userId, u);
      state.smsCodes.remove(account);
      return ok(null).with("msg", "注册成功");
    });
    r("app/forgetPwd", q -> {
      User u = must(byAccount(phone(q, "account")), "账号不存在");
      String pw = password(q, "password");
      checkCode(u.account, q.s("code"));
      u.password = pw;
      state.smsCodes.remove(u.account);
      return ok(null);
    });
    r("app/updatePwd", q -> {
      User u = q.user();
      if (!u.password.equals(q.s("oldPwd"))) throw fail("原密码错误");
      u.password = password(q, "newPwd");
      return ok(null);
    });
    r("app/updateAccount", q -> {
      User u = q.user();
      String account = phone(q, "account");
      if (!u.password.equals(q.s("password"))) throw fail("密码错误");
      checkCode(account, q.s("code"));
      if (byAccount(account) != null && byAccount(account) != u) throw fail("该手机号已注册");
      u.account = account;
      state.smsCodes.remove(account);
      return ok(null);
    });
    r("app/updateNickName", q -> {
      User u = q.user();
      if (q.need("nickName", "昵称不能为空").length() > 20) throw fail("昵称不能超过20个字");
      u.nickname = q.s("nickName");
      return ok(null);
    });
    r("app/updateHeadImg", q -> {
      q.user().headImg = q.need("headImg", "头像地址不能为空");
      return ok(null);
    });
    r("app/getUserInfo", q -> {
      User u = q.user();
      String limit = groupValid(u) ? js(group(u.licence), "endTime") : u.vipType == 1 ? u.vipEndTime : "";
      return ok(m("userId", u.userId, "account", u.account, "headImg", u.headImg, "nickname", u.nickname,
          "licenceLimit", limit, "vipType", groupValid(u) ? 2 : u.vipType, "userExamType", examType(u),
          "integralCount", u.integral, "periodicalCount", marks(state.shelf, u, "shelf").size(),
          "userPeriodicalCount", state.readArticles.getOrDefault(u.userId, Collections.emptySet()).size()));
    });
    r("app/upload", q -> {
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
    r("app/getUserSignList", q -> {
      User u = q.user();
      String month = (q.s("signTime").length() >= 7 ? q.s("signTime") : today().toString()).substring(0, 7);
      return ok(m("integralCount", u.integral, "userIntegralSignEntityList", each(state.signIns, s ->
          s.userId == u.userId && s.signTime.startsWith(month) ? m("id", s.id, "signTime", s.signTime, "userId", s.userId) : null)));
    });
    r("app/addUserSign", q -> {
      User u = q.user();
      String day = today().toString();
      for (SignIn s : state.signIns) if (s.userId == u.userId && s.signTime.equals(day)) throw fail("今日已签到");
      SignIn s = new SignIn();
      s.id = ++state.nextId; s.userId = u.userId; s.signTime = day;
      state.signIns.add(s);
      IntegralRecord r = new IntegralRecord();
      r.userId = u.userId; r.title = "每日签到"; r.type = 1; r.integralCount = ji(state.seed, "signIntegral"); r.createTime = now();
      state.integralRecords.add(r);
      u.integral += r.integralCount;
      return ok(m("integral", r.integralCount, "integralCount", u.integral)).with("msg", "签到成功");
    });
    r("app/getUserIntegralList", q -> {
      User u = q.user();
      return ok(q.page(newestFirst(each(state.integralRecords, r -> r.userId != u.userId ? null
          : m("title", r.title, "type", r.type, "integralCount", r.integralCount, "createTime", r.createTime)))));
    });
    r("app/groupDetail", q -> {
      JsonObject g = must(group(q.need("licence", "请输入授权码")), "授权码不存在");
      return ok(pick(g, "licence", "groupName", "endTime", "limit").with("memberCount", members(g)));
    });
    r("app/addGroup", q -> {
      User u = q.user();
      JsonObject g = must(group(q.need("licence", "请输入授权码")), "授权码不存在");
      if (!notPast(js(g, "endTime"))) throw fail("授权码已过期");
      if (u.licence.equalsIgnoreCase(js(g, "licence"))) throw fail("您已加入该团体");
      if (members(g) >= ji(g, "limit")) throw fail("该团体名额已满");
      u.licence = js(g, "licence");
      return ok(null);
    });
    // ---- rules, agreements, app, ads
    r("app/agreement", q -> ok(each(arr("agreements"), a -> pick(a, "type", "title", "content"))));
    r("app/userRule", q -> agreement(1));
    r("app/integralRule", q -> agreement(3));
    r("app/rechargeAgreement", q -> agreement(4));
    r("app/getNewPackage", q -> ok(pick(state.seed.getAsJsonObject("appVersion"), "version", "downloadUrl")));
    r("app/addStatistics", q -> {
      state.adClicks.merge(ji(must(find("ads", "adId", q.i("adId")), "广告不存在"), "adId"), 1, Integer::sum);
      return ok(null);
    });
    r("app/getSchoolRoomAdList", q -> ok(each(arr("ads"), a -> pick(a, "adId", "imageUrl", "linkUrl"))));
    // ---- recharge (orders stay unpaid)
    r("app/getVipRechargeList", q -> ok(each(arr("recharges"), p -> pick(p, "rechargeId", "type", "month", "title", "price", "nowPrice", "integral"))));
    r("app/addUserVipRechargeOrder", q -> {
      User u = q.user();
      JsonObject pk = must(find("recharges", "rechargeId", q.i("rechargeId")), "充值套餐不存在"), pay = state.seed.getAsJsonObject("pay");
      Order o = new Order();
      o.payType = q.i("payType");
      if (o.payType != 1 && o.payType != 2) throw fail("请选择支付方式");
      o.userId = u.userId; o.rechargeId = ji(pk, "rechargeId"); o.month = ji(pk, "month"); o.cardName = js(pk, "title");
      o.payMoney = q.s("payMoney").isEmpty() ? js(pk, "nowPrice") : q.s("payMoney");
      o.integralCount = q.s("integralCount"); o.createTime = now();
      o.orderSn = o.createTime.replaceAll("\\D", "") + (++state.nextId);
      state.orders.add(o);
      if (o.payType == 2) {
        String s = "app_id=" + js(pay, "alipayAppId") + "&biz_content=" + enc(gson.toJson(m("out_trade_no", o.orderSn,
            "total_amount", o.payMoney, "subject", o.cardName))) + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2"
            + "&timestamp=" + enc(o.createTime) + "&version=1.0";
        return ok(null).with("orderString", s + "&sign=" + enc(Base64.getEncoder().encodeToString(digest("SHA-256", s))));
      }
      String nonce = UUID.randomUUID().toString().replace("-", ""), ts = "" + clock.millis() / 1000;
      String sign = String.format("%032X", new BigInteger(1, digest("MD5", "appid=" + js(pay, "wxAppId") + "&noncestr=" + nonce
          + "&package=Sign=WXPay&partnerid=" + js(pay, "wxPartnerId") + "&prepayid=" + o.orderSn + "&timestamp=" + ts + "&key=" + js(pay, "wxKey"))));
      return ok(null).with("result", m("appId", js(pay, "wxAppId"), "partnerId", js(pay, "wxPartnerId"), "prepayId", o.orderSn,
          "nonceStr", nonce, "timeStamp", ts, "packageValue", "Sign=WXPay", "sign", sign));
    });
    r("app/getUserVipRechargeOrderList", q -> {
      User u = q.user();
      return ok(q.page(newestFirst(each(state.orders, o -> o.userId != u.userId ? null : m("cardName", o.cardName, "orderSn", o.orderSn,
          "createTime", o.createTime, "endTime", o.endTime, "payMoney", o.payMoney, "payType", o.payType, "payStatus", o.payStatus)))));
    });
    // ---- school rooms
    r("app/getSchoolRoomPeriodicalList", q -> ok(q.page(each(state.rooms.values(), o -> pick(o, "periodicalId", "title", "author", "intro", "coverImg")))));
    r("app/getSchoolRoomDetail", q -> {
      int id = q.i("periodicalId");
      JsonObject room = must(state.rooms.get(id), "阅览室不存在");
      return ok(m("periodical", pick(room, "periodicalId", "title", "author", "intro", "coverImg")
              .with("favoriteType", marked(state.collections, q.opt(), "room", id)),
          "articleList", each(room.getAsJsonArray("categories"), c -> pick(c.getAsJsonObject(), "cateId", "cateName")
              .with("articleList", each(c.getAsJsonObject().getAsJsonArray("lessons"),
                  l -> pick(l.getAsJsonObject(), "articleId", "multiType", "title", "imgUrl", "multiUrl"))))));
    });
    r("app/addSchoolRoomReadNum", q -> {
      JsonObject o = must(lessonOrRoom(q.i("articleId")), "课程不存在");
      o.addProperty("readNum", ji(o, "readNum") + 1);
      return ok(m("readNum", ji(o, "readNum")));
    });
    r("app/addCollectionSchoolRoom", q -> addMark(q, state.collections, "room", "periodicalId", "阅览室不存在", "您已收藏"));
    r("app/delCollectionSchoolRoom", q -> delMark(q, state.collections, "room", "periodicalId", "您还没有收藏"));
    r("app/getUserSchoolRoomList", q -> ok(q.page(each(marks(state.collections, q.user(), "room"), k -> m("id", k.id,
        "articleId", k.targetId, "articleTitle", js(state.rooms.get(k.targetId), "title"),
        "imgUrl", js(state.rooms.get(k.targetId), "coverImg"), "createTime", k.createTime)))));
    // ---- comments, replies and likes, in three areas
    for (String[] a : new String[][]{{"SchoolRoom", "room"}, {"PeriodicalArticle", "periodical"}, {"Article", "article"}}) {
      String area = a[1];
      r("app/get" + a[0] + "PingList", q -> pings(q, area));
      r("app/add" + a[0] + "PingList", q -> addPing(q, area));
      r("app/add" + a[0] + "Reply", q -> addReply(q, area, false));
      r("app/add" + a[0] + "AgainReply", q -> addReply(q, area, true));
      r("app/add" + a[0] + "PingZan", q -> zan(q, area, false, true));
      r("app/del" + a[0] + "PingZan", q -> zan(q, area, false, false));
      r("app/add" + a[0] + "ReplyZan", q -> zan(q, area, true, true));
      r("app/del" + a[0] + "ReplyZan", q -> zan(q, area, true, false));
    }
    // ---- home, periodicals, search
    r("app/main", q -> {
      User u = q.opt();
      JsonObject np = Collections.max(state.periodicals.values(), Comparator.comparing(p -> js(p, "publicationDate")));
      return ok(m("unreadCount", u == null ? 0 : each(arr("notices"), n -> isRead(u, ji(n, "noticeId")) ? null : n).size(),
          "articleList", each(state.lessons.values(), l -> pick(l, "articleId", "periodicalId", "multiType", "cateName", "title", "imgUrl", "readNum")),
          "adEntityList", each(arr("ads"), a -> pick(a, "adId", "imageUrl", "linkUrl")),
          "newPeriodicalEntity", pick(np, "periodicalId", "title", "coverImg")
              .with("articleTitleList", each(np.getAsJsonArray("articles"), e -> js(e.getAsJsonObject(), "title")))));
    });
    r("app/periodicalSearchList", q -> {
      User u = q.opt();
      String t = q.s("title").toLowerCase();
      return ok(q.page(each(state.periodicalArticles.values(), a -> !js(a, "title").toLowerCase().contains(t) ? null
          : articleRow(a, u).with("perName", js(state.periodicals.get(ji(a, "periodicalId")), "title"))))).with("userExamType", examType(u));
    });
    r("app/periodicalSearch", q -> ok(state.seed.getAsJsonArray("hotSearches")));
    r("app/getPeriodicalArticleDetail", q -> {
      User u = q.opt();
      int id = q.i("articleId");
      JsonObject a = must(state.periodicalArticles.get(id), "文章不存在");
      if (vipStatus(a, u) < 2) throw fail(u == null ? "请先登录" : "VIP过期或是普通用户，请充值");
      a.addProperty("readNum", ji(a, "readNum") + 1);
      if (u != null) state.readArticles.computeIfAbsent(u.userId, k -> new HashSet<>()).add(id);
      return ok(pick(a, "articleId", "periodicalId", "title", "subTitle", "author", "content", "imgUrl", "audioUrl", "multiUrl", "readNum")
          .with("periodicalArticleCollectionType", marked(state.collections, u, "periodicalArticle", id)));
    });
    r("app/getPeriodicalArticleDetailList", q -> articleList(q, false));
    r("app/getPeriodicalAriticleByAndrio", q -> articleList(q, true));
    r("app/getPeriodicalList", q -> ok(each(state.periodicals.values(), p -> pick(p, "periodicalId", "title", "coverImg", "linkUrl",
        "year", "publicationDate").with("totalNum", p.getAsJsonArray("articles").size()))));
    r("app/getPeriodicalAllList", q -> ok(each(state.periodicals.values(), p -> !q.s("year").isEmpty() && !js(p, "year").equals(q.s("year"))
        ? null : pick(p, "periodicalId", "title", "coverImg", "year"))));
    r("app/getPeriodicalYearList", q -> {
      TreeSet<String> years = new TreeSet<>(Collections.reverseOrder());
      state.periodicals.values().forEach(p -> years.add(js(p, "year")));
      return ok(years);
    });
    r("app/addUserPeriodicalArticle", q -> addMark(q, state.collections, "periodicalArticle", "articleId", "文章不存在", "您已收藏"));
    r("app/delPeriodicalArticle", q -> delMark(q, state.collections, "periodicalArticle", "articleId", "您还没有收藏"));
    r("app/getUserPerList", q -> ok(q.page(each(marks(state.collections, q.user(), "periodicalArticle"), k -> {
      JsonObject a = state.periodicalArticles.get(k.targetId);
      return m("id", k.id, "userId", k.userId, "articleId", k.targetId, "articleTitle", js(a, "title"), "articleType", 1,
          "imgUrl", js(a, "imgUrl"), "periodicalId", ji(a, "periodicalId"), "periodicalTitle",
          js(state.periodicals.get(ji(a, "periodicalId")), "title"), "createTime", k.createTime, "readNum", ji(a, "readNum"));
    }))));
    // ---- shelf
    r("app/addUserPeriodical", q -> addMark(q, state.shelf, "shelf", "periodicalId", "期刊不存在", "已在书架中"));
    r("app/delUserPeriodical", q -> delByIds(q, state.shelf, "书架中没有该期刊"));
    r("app/getUserPeriodicalList", q -> ok(each(marks(state.shelf, q.user(), "shelf"), k -> m("id", k.id, "periodicalId", k.targetId,
        "usersId", k.userId, "type", 1, "perName", js(state.periodicals.get(k.targetId), "title"),
        "coverImage", js(state.periodicals.get(k.targetId), "coverImg"), "createTime", k.createTime, "readTime", k.readTime))));
    // ---- notices
    r("app/getNoticeList", q -> {
      User u = q.opt();
      int type = q.i("noticeType");
      return ok(q.page(each(newestFirst(arr("notices")), n -> ji(n, "noticeType") != type ? null
          : pick(n, "noticeId", "noticeType", "title", "createTime").with("readType", isRead(u, ji(n, "noticeId")) ? 1 : 0))));
    });
    r("app/getNoticeDetail", q -> {
      JsonObject n = must(find("notices", "noticeId", q.i("noticeId")), "通知不存在");
      User u = q.opt();
      if (u != null) state.readNotices.computeIfAbsent(u.userId, k -> new HashSet<>()).add(ji(n, "noticeId")); // read once opened
      return ok(pick(n, "noticeId", "title", "content", "createTime"));
    });
    r("app/editReadType", q -> {
      User u = q.user();
      JsonObject n = must(find("notices", "noticeId", q.i("noticeId")), "通知不存在");
      state.readNotices.computeIfAbsent(u.userId, k -> new HashSet<>()).add(ji(n, "noticeId"));
      int pid = ji(n, "periodicalId");
      JsonObject p = state.periodicals.containsKey(pid) ? state.periodicals.get(pid) : state.rooms.get(pid);
      return ok(pick(n, "noticeId", "jumpId", "periodicalId", "status").with("periodicalTitle", js(p, "title")));
    });
    // ---- school-room articles (ArticleDetail) and their subscriptions
    r("app/getArticleDetail", q -> {
      int id = q.i("articleId");
      JsonObject a = must(lessonOrRoom(id), "文章不存在");
      a.addProperty("readNum", ji(a, "readNum") + 1);
      return ok(m("articleId", id, "title", js(a, "title"), "author", js(a, "author"),
          "content", a.has("content") ? js(a, "content") : js(a, "intro"),
          "imgUrl", a.has("imgUrl") ? js(a, "imgUrl") : js(a, "coverImg"), "createTime", js(a, "createTime"),
          "readNum", ji(a, "readNum"), "articleCollectionType", marked(state.collections, q.opt(), "article", id),
          "articleEntityList", each(state.lessons.values(), l -> ji(l, "periodicalId") != ji(a, "periodicalId") || ji(l, "articleId") == id
              ? null : pick(l, "articleId", "title", "imgUrl", "readNum").with("label", js(l, "cateName")))));
    });
    r("app/addUserArticleList", q -> addMark(q, state.collections, "article", "articleId", "文章不存在", "您已收藏"));
    r("app/delUserArticleList", q -> delMark(q, state.collections, "article", "articleId", "您还没有收藏"));
    r("app/delUserArticle", q -> delByIds(q, state.collections, "收藏不存在"));
  }
}
