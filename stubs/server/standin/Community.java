package standin;

import static standin.StandInServer.fail;
import static standin.StandInServer.m;
import static standin.StandInServer.now;
import static standin.StandInServer.ok;
import static standin.StandInServer.page;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.Accounts.User;
import standin.StandInServer.Fail;
import standin.StandInServer.Req;

/** The community: notes with pictures, comments and likes. */
final class Community {

    static final class Note {
        String id, content, createTime;
        List<String> images = new ArrayList<>();
        User user;
        final Set<User> likes = new HashSet<>();
        final List<Map<String, Object>> comments = new ArrayList<>();
    }

    private final StandInServer s;
    final List<Note> notes = new ArrayList<>();

    Community(StandInServer s) {
        this.s = s;
        s.on("postList.jspx", this::list);
        s.on("hotPostList.jspx", this::hot);
        s.on("postDetail.jspx", this::details);
        s.on("commentList.jspx", r -> page(r, note(r.get("id")).comments, "list"));
        s.on("commentAdd.jspx", this::comment);
        s.on("fabulous.jspx", r -> like(r, true));
        s.on("deletefabulous.jspx", r -> like(r, false));
        s.on("postAdd.jspx", this::publish);
        s.on("postDelete.jspx", this::delete);
    }

    private Note note(String id) {
        for (Note n : notes) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        throw new Fail("帖子不存在");
    }

    /** temporaryFlag: 1 not liked, 2 liked, 3 not logged in. */
    private Map<String, Object> noteJson(Note n, User viewer) {
        List<String> images = new ArrayList<>();
        for (String i : n.images) {
            images.add(s.img(i));
        }
        return m("id", n.id, "userImage", s.img(n.user.userImage), "userName", Catalog.displayName(n.user),
                "createTime", n.createTime, "postContent", n.content, "imageList", images,
                "commentCount", n.comments.size(), "temporaryCount", n.likes.size(),
                "temporaryFlag", viewer == null ? 3 : n.likes.contains(viewer) ? 2 : 1);
    }

    /** All notes, newest first; type "1": only the member's own. */
    private Map<String, Object> list(Req r) {
        User viewer = s.accounts.optionalUser(r, "memberId");
        if ("1".equals(r.get("type")) && viewer == null) {
            throw new Fail("请先登录");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Note n : notes) {
            if (!"1".equals(r.get("type")) || n.user == viewer) {
                list.add(0, noteJson(n, viewer));
            }
        }
        return page(r, list, "list");
    }

    /** The most liked notes. */
    private Map<String, Object> hot(Req r) {
        User viewer = s.accounts.optionalUser(r, "memberId");
        List<Note> sorted = new ArrayList<>(notes);
        sorted.sort(Comparator.comparingInt((Note n) -> n.likes.size()).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Note n : sorted) {
            list.add(noteJson(n, viewer));
        }
        return page(r, list, "list");
    }

    private Map<String, Object> details(Req r) {
        Note n = note(r.get("id"));
        Map<String, Object> a = ok();
        a.putAll(noteJson(n, s.accounts.optionalUser(r, "memberId")));
        a.put("url", s.url() + "postDetail.jspx?id=" + n.id);
        return a;
    }

    private Map<String, Object> comment(Req r) {
        User u = s.accounts.user(r, "member.id", "memberId");
        Note n = note(r.get("post.id"));
        if (!r.has("postComment")) {
            return fail("请输入评论内容");
        }
        n.comments.add(0, m("userImage", s.img(u.userImage), "userName", Catalog.displayName(u),
                "postComment", r.get("postComment"), "createTime", now()));
        return ok();
    }

    private Map<String, Object> like(Req r, boolean like) {
        User u = s.accounts.user(r, "member.id", "memberId");
        Note n = note(r.get("post.id"));
        if (like ? !n.likes.add(u) : !n.likes.remove(u)) {
            return fail(like ? "您已点过赞" : "您还没有点赞");
        }
        return ok("temporaryCount", n.likes.size());
    }

    /** content and images (uploaded picture URLs, comma-separated). */
    private Map<String, Object> publish(Req r) {
        User u = s.accounts.user(r, "member.id", "memberId");
        Note n = new Note();
        n.content = r.get("postContent");
        for (String i : r.get("imageList").split(",")) {
            if (!i.isBlank()) {
                n.images.add(i.trim());
            }
        }
        if (n.content.isEmpty() && n.images.isEmpty()) {
            return fail("请输入帖子内容");
        }
        n.id = s.nextId("note");
        n.user = u;
        n.createTime = now();
        notes.add(n);
        return ok("id", n.id);
    }

    private Map<String, Object> delete(Req r) {
        notes.remove(note(r.get("id")));
        return ok();
    }
}
