// Stand-in of the app's server for tests and the start: the state it keeps, loaded from seed.json.
package server;

import com.google.gson.*;

import java.util.*;

/** Everything the stand-in server knows; public for tests to read. */
public class State {
  public static class User {
    public int userId, vipType, integral;
    public String account, password, nickname, headImg = "", vipEndTime = "", licence = "", pushId = "";
  }
  public static class Comment {
    public int pingId, articleId, userId;
    public String area, content, createTime; // area: "room", "periodical" or "article"
    public final List<Reply> replies = new ArrayList<>();
  }
  public static class Reply {
    public int replyId, pingId, userId, targetUserId, targetReplyId;
    public String replyContent, createTime;
  }
  /** A collection, a subscription or a shelf entry. kind: "room", "periodicalArticle", "article", "shelf". */
  public static class Mark {
    public int id, userId, targetId;
    public String kind, createTime, readTime = "";
  }
  public static class Order {
    public int userId, rechargeId, month, payType, payStatus; // payStatus is always 0 (unpaid)
    public String orderSn, cardName, payMoney, integralCount, createTime, endTime = "";
  }
  public static class IntegralRecord {
    public int userId, type, integralCount;
    public String title, createTime;
  }
  public static class SignIn {
    public int id, userId;
    public String signTime;
  }

  /** The seed as loaded (periodicals, rooms, ads, notices, recharges, groups, agreements, ...). */
  public JsonObject seed;
  public final Map<Integer, User> users = new LinkedHashMap<>();
  /** token -> userId; expired tokens stay here and are also in expiredTokens. */
  public final Map<String, Integer> tokens = new LinkedHashMap<>();
  public final Set<String> expiredTokens = new HashSet<>();
  /** phone -> last code sent. */
  public final Map<String, String> smsCodes = new LinkedHashMap<>();
  public final List<Comment> comments = new ArrayList<>();
  /** "ping:ID" or "reply:ID" -> userIds that liked it. */
  public final Map<String, Set<Integer>> likes = new HashMap<>();
  public final List<Mark> collections = new ArrayList<>();
  public final List<Mark> shelf = new ArrayList<>();
  public final List<Order> orders = new ArrayList<>();
  public final List<SignIn> signIns = new ArrayList<>();
  public final List<IntegralRecord> integralRecords = new ArrayList<>();
  /** userId -> noticeIds read. */
  public final Map<Integer, Set<Integer>> readNotices = new HashMap<>();
  /** userId -> periodical articleIds opened. */
  public final Map<Integer, Set<Integer>> readArticles = new HashMap<>();
  public final Map<Integer, Integer> adClicks = new HashMap<>();
  /** stored name -> bytes of uploaded files. */
  public final Map<String, byte[]> uploads = new LinkedHashMap<>();
  /** Indexes over the seed, by id. Lessons and periodical articles carry periodicalId (and lessons cateId/cateName). */
  public final Map<Integer, JsonObject> periodicals = new LinkedHashMap<>(), periodicalArticles = new LinkedHashMap<>(),
      rooms = new LinkedHashMap<>(), lessons = new LinkedHashMap<>();
  public int nextId = 1000;

  void load(String seedText) {
    Gson gson = new Gson();
    seed = gson.fromJson(seedText, JsonObject.class);
    for (Map<?, ?> m : new Map<?, ?>[]{users, tokens, smsCodes, likes, readNotices, readArticles, adClicks,
        uploads, periodicals, periodicalArticles, rooms, lessons}) m.clear();
    expiredTokens.clear();
    for (List<?> l : new List<?>[]{comments, collections, shelf, orders, signIns, integralRecords}) l.clear();
    nextId = 1000;
    for (JsonElement e : seed.getAsJsonArray("users")) {
      User u = gson.fromJson(e, User.class);
      users.put(u.userId, u);
    }
    if (seed.has("integralRecords"))
      for (JsonElement e : seed.getAsJsonArray("integralRecords")) integralRecords.add(gson.fromJson(e, IntegralRecord.class));
    for (JsonElement e : seed.getAsJsonArray("periodicals")) {
      JsonObject p = e.getAsJsonObject();
      periodicals.put(p.get("periodicalId").getAsInt(), p);
      for (JsonElement a : p.getAsJsonArray("articles")) {
        a.getAsJsonObject().add("periodicalId", p.get("periodicalId"));
        periodicalArticles.put(a.getAsJsonObject().get("articleId").getAsInt(), a.getAsJsonObject());
      }
    }
    for (JsonElement e : seed.getAsJsonArray("rooms")) {
      JsonObject r = e.getAsJsonObject();
      rooms.put(r.get("periodicalId").getAsInt(), r);
      for (JsonElement c : r.getAsJsonArray("categories"))
        for (JsonElement l : c.getAsJsonObject().getAsJsonArray("lessons")) {
          JsonObject o = l.getAsJsonObject();
          o.add("periodicalId", r.get("periodicalId"));
          o.add("cateId", c.getAsJsonObject().get("cateId"));
          o.add("cateName", c.getAsJsonObject().get("cateName"));
          lessons.put(o.get("articleId").getAsInt(), o);
        }
    }
  }
}
