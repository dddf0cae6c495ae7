/*
 * Keeps accounts, SMS codes, withdrawals, score entries and feedback in memory, in the maps and
 * lists below, so none of it outlives the process. The constructor registers every handler on the
 * server by endpoint name. Handlers that need a caller go through user(), which throws Fail when
 * no key is sent or the id is unknown.
 */
package standin;

import static standin.StandInServer.fail;
import static standin.StandInServer.m;
import static standin.StandInServer.money;
import static standin.StandInServer.now;
import static standin.StandInServer.ok;
import static standin.StandInServer.page;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import standin.StandInServer.Fail;
import standin.StandInServer.Req;

/** Accounts, SMS codes, profile, bank details, earnings and withdrawals, customers, points, VIP, feedback. */
final class Accounts {

    static final BigDecimal VIP_FEE = new BigDecimal("99.00");
    static final BigDecimal COMMISSION = new BigDecimal("0.10");

    static final class User {
        int id;
        String mobile, password, memberCode, extendCode, createTime;
        String authentication = "0";        // "1" = paid VIP
        String realName = "", gender = "", birthday = "", userImage = "";
        String bankName = "", bankCard = "", bankUser = "", alipayno = "", username = "";
        User inviter;
        int score;
        BigDecimal okMoney = BigDecimal.ZERO, stayProfitMoney = BigDecimal.ZERO, sumMoney = BigDecimal.ZERO,
                sumProfit = BigDecimal.ZERO, sumProfitMoney = BigDecimal.ZERO;
        final List<Map<String, Object>> scores = new ArrayList<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
    }

    static final class Feedback {
        String id, content, createTime, reply = "";
        User user;
    }

    private final StandInServer s;
    private final Random random = new Random();
    final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();   // "phone|type" -> code
    final Map<String, String> outbox = new HashMap<>();             // phone -> last SMS text
    private final List<Feedback> feedback = new ArrayList<>();

    Accounts(StandInServer s) {
        this.s = s;
        s.on("sendSms.jspx", this::sendSms);
        s.on("addSend.jspx", this::sendWithdrawCode);
        s.on("appRegister.jspx", this::register);
        s.on("appLogin.jspx", this::login);
        s.on("retrievePassword.jspx", this::retrievePassword);
        s.on("userInfo.jspx", this::userInfo);
        s.on("updateUserInfo.jspx", this::updateUserInfo);
        s.on("updateBankInfo.jspx", this::updateBankInfo);
        s.on("queryUser.jspx", this::queryUser);
        s.on("addWithdrawDeposit.jspx", this::withdraw);
        s.on("CarryList.jspx", r -> page(r, user(r, "member.id").withdrawals, "list"));
        s.on("getCode.jspx", r -> ok("extend_code", user(r, "memberId").extendCode));
        s.on("getSubordinate.jspx", this::customers);
        s.on("appMyScore.jspx", r -> ok("score", String.valueOf(user(r, "memberId").score)));
        s.on("appMyScoreList.jspx", r -> page(r, user(r, "memberId").scores, "data"));
        s.on("authenticationPay.jspx", this::vipPay);
        s.on("feedbackList.jspx", this::feedbackList);
        s.on("addFeedback.jspx", this::addFeedback);
        s.on("feedbackDetails.jspx", this::feedbackDetails);
        s.on("deleteFeedback.jspx", this::deleteFeedback);
    }

    /** The logged-in user named by the first of the keys that is present. */
    User user(Req r, String... keys) {
        for (String k : keys) {
            if (r.has(k)) {
                User u = users.get(r.num(k, -1));
                if (u == null) {
                    throw new Fail("用户不存在，请重新登录");
                }
                return u;
            }
        }
        throw new Fail("请先登录");
    }

    /** The user if the key names one, else null (for calls that work logged out too). */
    User optionalUser(Req r, String key) {
        return users.get(r.num(key, -1));
    }

    User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    void addScore(User u, String name, int points) {
        if (points == 0) {
            return;
        }
        u.score += points;
        u.scores.add(0, m("name", name, "type", points < 0 ? "0" : "1", "score", String.valueOf(Math.abs(points)),
                "status", points < 0 ? "已使用" : "已到账", "scoreTime", String.valueOf(System.currentTimeMillis() / 1000)));
    }

    // ---- SMS ----

    private void sms(String phone, String type) {
        // No text message is sent. The six-digit code is stored under "phone|type", kept in outbox
        // as the phone's last text, and printed to standard output.
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone + "|" + type, code);
        outbox.put(phone, "验证码 " + code + "，请勿告诉他人。");
        System.out.println("[SMS to " + phone + "] " + outbox.get(phone));
    }

    private void checkCode(String phone, String type, String code) {
        String want = smsCodes.get(phone + "|" + type);
        if (want == null || !want.equals(code)) {
            throw new Fail("验证码错误");
        }
        // A code is spent only when it matches, so a wrong guess keeps it and a second use of a
        // right one fails.
        smsCodes.remove(phone + "|" + type);
    }

    private Map<String, Object> sendSms(Req r) {
        String phone = r.get("mobile");
        String type = r.get("type");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        if ("register".equals(type) && byMobile(phone) != null) {
            return fail("该手机号已注册");
        }
        if ("retrieve".equals(type) && byMobile(phone) == null) {
            return fail("该手机号未注册");
        }
        if (!"register".equals(type) && !"retrieve".equals(type)) {
            return fail("短信类型不正确");
        }
        sms(phone, type);
        return ok();
    }

    private Map<String, Object> sendWithdrawCode(Req r) {
        if (byMobile(r.get("phone")) == null) {
            return fail("该手机号未注册");
        }
        sms(r.get("phone"), "withdraw");
        return ok();
    }

    // ---- account ----

    private Map<String, Object> register(Req r) {
        String phone = r.get("mobile");
        if (byMobile(phone) != null) {
            return fail("该手机号已注册");
        }
        if (r.get("password").length() < 6) {
            return fail("密码至少6位");
        }
        if (!r.get("password").equals(r.get("confirmPassword"))) {
            return fail("两次输入的密码不一致");
        }
        User inviter = null;
        if (r.has("extendCode")) {
            for (User u : users.values()) {
                if (u.extendCode.equalsIgnoreCase(r.get("extendCode"))) {
                    inviter = u;
                }
            }
            if (inviter == null) {
                return fail("邀请码不存在");
            }
        }
        // The code is checked after the other rules, so a form rejected earlier does not spend it.
        checkCode(phone, "register", r.get("verifyCode"));
        User u = new User();
        u.id = Integer.parseInt(s.nextId("user"));
        u.mobile = phone;
        u.password = r.get("password");
        u.memberCode = String.format("YL%06d", u.id);
        // For id 1 this gives 100000 + 7919 % 900000 = 107919, and id 2 gives 115838.
        u.extendCode = String.valueOf(100000 + u.id * 7919L % 900000);
        u.inviter = inviter;
        u.createTime = now();
        users.put(u.id, u);
        return ok();
    }

    private Map<String, Object> login(Req r) {
        User u = byMobile(r.get("username"));
        if (u == null || !u.password.equals(r.get("password"))) {
            return fail("手机号或密码错误");
        }
        return ok("memberId", u.id, "userName", u.mobile, "memberCode", u.memberCode,
                "authentication", u.authentication, "extend_code", u.extendCode);
    }

    private Map<String, Object> retrievePassword(Req r) {
        User u = byMobile(r.get("mobile"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (r.get("password").length() < 6) {
            return fail("密码至少6位");
        }
        if (!r.get("password").equals(r.get("confirmPassword"))) {
            return fail("两次输入的密码不一致");
        }
        checkCode(u.mobile, "retrieve", r.get("verifyCode"));
        u.password = r.get("password");
        return ok();
    }

    // ---- profile and bank details ----

    private Map<String, Object> userInfo(Req r) {
        User u = user(r, "member.id", "memberId");
        return ok("userImage", s.img(u.userImage), "realName", u.realName, "gender", u.gender, "birthday", u.birthday,
                "mobile", u.mobile, "bankName", u.bankName, "bankCard", u.bankCard, "bankUser", u.bankUser,
                "alipayno", u.alipayno, "username", u.username);
    }

    private Map<String, Object> updateUserInfo(Req r) {
        User u = user(r, "id");
        if (r.has("realName")) {
            u.realName = r.get("realName");
        }
        if (r.has("gender")) {
            u.gender = r.get("gender");
        }
        if (r.has("birthday")) {
            u.birthday = r.get("birthday");
        }
        if (r.has("avatar")) {
            u.userImage = r.get("avatar");
        }
        return ok();
    }

    /** Bank and Alipay details come from two forms: only the keys sent are changed. */
    private Map<String, Object> updateBankInfo(Req r) {
        User u = user(r, "memberId");
        if (r.has("bankCard") && !r.get("bankCard").matches("\\d{12,19}")) {
            return fail("银行卡号格式不正确");
        }
        if (r.has("bankName")) {
            u.bankName = r.get("bankName");
        }
        if (r.has("bankCard")) {
            u.bankCard = r.get("bankCard");
        }
        if (r.has("bankUser")) {
            u.bankUser = r.get("bankUser");
        }
        if (r.has("alipayno")) {
            u.alipayno = r.get("alipayno");
        }
        if (r.has("username")) {
            u.username = r.get("username");
        }
        return ok();
    }

    // ---- earnings, withdrawals, customers ----

    private Map<String, Object> queryUser(Req r) {
        User u = user(r, "memberId");
        return ok("List", List.of(m("okMoney", money(u.okMoney), "stayProfitMoney", money(u.stayProfitMoney),
                "sumMoney", money(u.sumMoney), "sumProfit", money(u.sumProfit), "sumProfitMoney", money(u.sumProfitMoney))));
    }

    /** A customer's paid order earns the inviter a commission, pending until the order is received. */
    void commission(User buyer, BigDecimal total, boolean received) {
        User inviter = buyer.inviter;
        if (inviter == null) {
            return;
        }
        // At payment, a total of 200 adds 200 to sumMoney and 20 to sumProfit and stayProfitMoney.
        // On receipt, the same 20 moves from stayProfitMoney to sumProfitMoney and okMoney.
        BigDecimal c = total.multiply(COMMISSION);
        if (!received) {
            inviter.sumMoney = inviter.sumMoney.add(total);
            inviter.sumProfit = inviter.sumProfit.add(c);
            inviter.stayProfitMoney = inviter.stayProfitMoney.add(c);
        } else {
            inviter.stayProfitMoney = inviter.stayProfitMoney.subtract(c);
            inviter.sumProfitMoney = inviter.sumProfitMoney.add(c);
            inviter.okMoney = inviter.okMoney.add(c);
        }
    }

    private Map<String, Object> withdraw(Req r) {
        User u = user(r, "member.id", "memberId");
        BigDecimal amount = r.money("money");
        if (u.bankCard.isEmpty() || u.alipayno.isEmpty()) {
            return fail("请先完善银行卡和支付宝信息");
        }
        if (amount.compareTo(new BigDecimal(100)) < 0) {
            return fail("提现金额不能少于100元");
        }
        if (amount.compareTo(u.okMoney) > 0) {
            return fail("可提现余额不足");
        }
        // The withdrawal code is spent only after the 100 minimum and the balance check pass.
        checkCode(u.mobile, "withdraw", r.get("code"));
        u.okMoney = u.okMoney.subtract(amount);
        u.withdrawals.add(0, m("id", s.nextId("withdraw"), "time", now(), "bankName", u.bankName,
                "sbMoney", money(amount), "status", "0"));
        return ok();
    }

    private Map<String, Object> customers(Req r) {
        User me = user(r, "memberId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : users.values()) {
            if (u.inviter == me) {
                list.add(m("userName", u.realName.isEmpty() ? u.mobile : u.realName, "mobile", u.mobile,
                        "userImage", s.img(u.userImage), "createTime", u.createTime));
            }
        }
        return ok("totalCount", list.size(), "result", list);
    }

    // ---- VIP ----

    private Map<String, Object> vipPay(Req r) {
        User u = user(r, "memberId");
        if ("1".equals(u.authentication)) {
            return fail("您已是推广用户");
        }
        return ok("RSA2", s.orders.payInfo("V" + u.id, VIP_FEE, "推广用户认证"));
    }

    void vipPaid(String userId) {
        // userId must be numeric or parseInt throws, and an unknown id changes nothing.
        User u = users.get(Integer.parseInt(userId));
        if (u != null) {
            u.authentication = "1";
        }
    }

    // ---- feedback ----

    private Map<String, Object> feedbackList(Req r) {
        User u = user(r, "member.id", "memberId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Feedback f : feedback) {
            if (f.user == u) {
                list.add(feedbackJson(f));
            }
        }
        return page(r, list, "list");
    }

    private Map<String, Object> feedbackJson(Feedback f) {
        // status "1": waiting for a reply
        return m("id", f.id, "content", f.content, "createTime", f.createTime, "reply", f.reply,
                "status", f.reply.isEmpty() ? "1" : "2");
    }

    private Map<String, Object> addFeedback(Req r) {
        User u = user(r, "member.id", "memberId");
        if (!r.has("content")) {
            return fail("请输入反馈内容");
        }
        Feedback f = new Feedback();
        f.id = s.nextId("feedback");
        f.user = u;
        f.content = r.get("content");
        f.createTime = now();
        feedback.add(0, f);
        return ok("id", f.id);
    }

    private Feedback feedback(Req r) {
        for (Feedback f : feedback) {
            if (f.id.equals(r.get("id"))) {
                return f;
            }
        }
        throw new Fail("反馈不存在");
    }

    private Map<String, Object> feedbackDetails(Req r) {
        Map<String, Object> a = ok();
        a.putAll(feedbackJson(feedback(r)));
        return a;
    }

    private Map<String, Object> deleteFeedback(Req r) {
        feedback.remove(feedback(r));
        return ok();
    }
}
