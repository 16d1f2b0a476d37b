package com.branelia.kingdoms.uc.util;

import com.branelia.kingdoms.uc.app.AppContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers. The read* methods take the fields of a data table row one at a time: each
 * call removes the next comma-separated field (and its comma) from the front of the builder;
 * an empty number field reads as 0. (The first commit also called them next*, readValue and
 * removeCsv*.) Coloured text is HTML for setRichText.
 */
public final class TextUtil2 {
    private static final Pattern COORDINATE = Pattern.compile("\\d+[,，.]\\d+");

    private TextUtil2() {
    }

    public static String readString(StringBuilder sb) {
        int end = sb.indexOf(",");
        String field;
        if (end < 0) {
            field = sb.toString();
            sb.setLength(0);
        } else {
            field = sb.substring(0, end);
            sb.delete(0, end + 1);
        }
        return field;
    }

    public static int readInt(StringBuilder sb) {
        String s = readString(sb).trim();
        return s.length() == 0 ? 0 : Integer.parseInt(s);
    }

    public static long readLong(StringBuilder sb) {
        String s = readString(sb).trim();
        return s.length() == 0 ? 0L : Long.parseLong(s);
    }

    public static short readShort(StringBuilder sb) {
        return (short) readInt(sb);
    }

    /** A field holding numbers separated by '|'. */
    public static List<Integer> nextIntList(StringBuilder sb) {
        List<Integer> list = new ArrayList<Integer>();
        for (String s : readString(sb).split("\\|")) {
            if (s.trim().length() > 0)
                list.add(Integer.valueOf(s.trim()));
        }
        return list;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** text in the given colour: a colour resource id or an ARGB colour value. */
    public static String color(String text, int color) {
        if ((color >>> 24) == 0x7f && AppContext.context != null)
            color = AppContext.context.getResources().getColor(color);
        return color(text, String.format("#%06x", color & 0xffffff));
    }

    /** text in the given colour: a name such as "red" or "#rrggbb". */
    public static String color(String text, String color) {
        return "<font color=\"" + color + "\">" + text + "</font>";
    }

    /** Replaces {0}, {1}... in the pattern by the arguments. */
    public static String format(String pattern, Object... args) {
        if (pattern == null)
            return "";
        for (int i = 0; i < args.length; i++)
            pattern = pattern.replace("{" + i + "}", String.valueOf(args[i]));
        return pattern;
    }

    /** Whether bit index (0 = lowest) of the flags is set. */
    public static boolean isBitSet(long flags, int index) {
        return ((flags >>> index) & 1L) != 0;
    }

    /** The first max characters, with "..." when the text was longer. */
    public static String truncate(String s, int max) {
        if (s == null)
            return "";
        return s.length() <= max ? s : s.substring(0, max) + "...";
    }

    /** The string resource of that name (as "VIP3"), or "" when there is none. */
    public static String getText(String name) {
        if (AppContext.context == null)
            return "";
        int id = AppContext.context.getResources().getIdentifier(name, "string",
                AppContext.context.getPackageName());
        return id == 0 ? "" : AppContext.context.getString(id);
    }

    public static String toDisplayText(String s) {
        return s == null ? "" : s;
    }

    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null)
                sb.append(p);
        }
        return sb.toString();
    }

    /** A server's name after its sequence label, e.g. "S3 Luoyang". */
    public static String formatName(String name, String seq) {
        return isEmpty(seq) ? name : seq + " " + name;
    }

    /** The effect line of a hero's rune skill: its name and level; "" for no skill. */
    public static String formatEffect(com.branelia.kingdoms.uc.model.ArmyHolder hero, com.branelia.kingdoms.uc.model.Skill skill) {
        return skill == null ? "" : skill.getName() + " " + skill.getLevel() + "级";
    }

    /** Materials as "name x count", joined with "、" (SetoffPage's cost of opening a dungeon). */
    public static String formatItems(java.util.List items) {
        StringBuilder sb = new StringBuilder();
        for (Object o : items) {
            com.branelia.kingdoms.uc.model.MaterialItem m = (com.branelia.kingdoms.uc.model.MaterialItem) o;
            if (sb.length() > 0)
                sb.append("、");
            sb.append(m.getName()).append("x").append(m.getCount());
        }
        return sb.toString();
    }

    /** A player's name as messages show it; "" for no player. */
    public static String formatName(com.branelia.kingdoms.uc.model.ArmyInfo user) {
        return user == null || user.getName() == null ? "" : user.getName();
    }

    public static String formatPair(String title, int level) {
        return title + "(" + level + ")";
    }

    /** Map coordinates such as "12,34" (comma, full-width comma or period) found in the text. */
    public static List<String> findCoordinates(String text) {
        List<String> list = new ArrayList<String>();
        if (text == null)
            return list;
        Matcher m = COORDINATE.matcher(text);
        while (m.find()) {
            if (!list.contains(m.group()))
                list.add(m.group());
        }
        return list;
    }

    /** "yyyy-MM-dd HH:mm:ss" to milliseconds; an empty field is 0. */
    public static long parseTime(String s) {
        if (isBlank(s))
            return 0L;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(s.trim())
                    .getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad time: " + s, e);
        }
    }

    /** A percentage field, "50%" or "50", to 50; an empty field is 0. */
    public static int parseRate(String s) {
        if (isBlank(s))
            return 0;
        s = s.trim();
        if (s.endsWith("%"))
            s = s.substring(0, s.length() - 1);
        return Math.round(Float.parseFloat(s));
    }
}
