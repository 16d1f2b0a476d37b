package com.branelia.kingdoms.uc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.model.Account;
import com.branelia.kingdoms.uc.model.BattleSkill;
import com.branelia.kingdoms.uc.model.CostEntry;
import com.branelia.kingdoms.uc.model.Effect;
import com.branelia.kingdoms.uc.model.Skill;

/**
 * Static helpers for views. Every helper accepts a null view and then does nothing.
 * Texts in the game's markup are HTML; a "#name#" token in a button text is the drawable of
 * that name drawn inline.
 */
public final class ViewUtil {
    private static final Pattern TOKEN = Pattern.compile("#(\\w+)#");
    /** A line break or a closing tag: the text is the game's (HTML) markup. */
    private static final Pattern MARKUP = Pattern.compile("#(\\w+)#|<(br|/\\w+)");

    private ViewUtil() {
    }

    public static void show(View v) {
        if (v != null)
            v.setVisibility(View.VISIBLE);
    }

    public static void hide(View v) {
        if (v != null)
            v.setVisibility(View.GONE);
    }

    public static void setInvisible(View v) {
        if (v != null)
            v.setVisibility(View.INVISIBLE);
    }

    public static boolean isVisible(View v) {
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    public static boolean isGone(View v) {
        return v == null || v.getVisibility() == View.GONE;
    }

    public static void showChild(View parent, int id) {
        show(child(parent, id));
    }

    public static void hideChild(View parent, int id) {
        hide(child(parent, id));
    }

    public static void setChildInvisible(View parent, int id) {
        setInvisible(child(parent, id));
    }

    public static void enable(View v) {
        if (v != null)
            v.setEnabled(true);
    }

    public static void disable(View v) {
        if (v != null)
            v.setEnabled(false);
    }

    /** Enables or disables the view; with dim set, a disabled view is drawn half transparent. */
    public static void setEnabled(View v, boolean enabled, boolean dim) {
        if (v == null)
            return;
        v.setEnabled(enabled);
        if (dim)
            v.setAlpha(enabled ? 1f : 0.5f);
    }

    /** Brings a view back to its usable state (shown and enabled) before it is filled again. */
    public static void reset(View v) {
        show(v);
        enable(v);
    }

    /** A String holding markup (HTML or a "#name#" icon token) is shown as rich text. */
    public static void setText(View v, Object text) {
        if (text instanceof String && MARKUP.matcher((String) text).find()) {
            setRichText(v, (String) text);
            return;
        }
        if (v instanceof TextView)
            ((TextView) v).setText(text instanceof CharSequence ? (CharSequence) text
                    : text == null ? "" : String.valueOf(text));
    }

    /** With html set the text is read as HTML. */
    public static void setText(View v, Object text, boolean html) {
        if (html)
            setRichText(v, text == null ? "" : String.valueOf(text));
        else
            setText(v, text);
    }

    public static void setText(View parent, int id, Object text) {
        setText(child(parent, id), text);
    }

    public static String getChildText(View parent, int id) {
        View v = child(parent, id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    public static void setRichText(View v, String html) {
        int size = 16;
        if (v instanceof TextView) {
            float density = AppContext.density > 0 ? AppContext.density : 1f;
            size = (int) (((TextView) v).getTextSize() / density);
        }
        setButtonText(v, html, size, size);
    }

    public static void setRichText(View parent, int id, String html) {
        setRichText(child(parent, id), html);
    }

    public static void setBoldText(View v, String text) {
        setText(v, text);
        if (v instanceof TextView)
            ((TextView) v).setTypeface(Typeface.DEFAULT_BOLD);
    }

    /** The game's text markup: HTML, with line breaks kept. */
    public static CharSequence formatText(String text) {
        return html(text, 16, 16);
    }

    /** Rich text whose "#name#" icons are width x height dp. */
    public static void setButtonText(View v, String text, int width, int height) {
        if (v instanceof TextView)
            ((TextView) v).setText(html(text, width, height));
    }

    /** As above, the icons as high as the text. */
    public static void setButtonText(View v, String text, boolean html) {
        if (html)
            setRichText(v, text);
        else if (v instanceof TextView)
            ((TextView) v).setText(text == null ? "" : text);
    }

    /** HTML with line breaks kept; a "#name#" token naming a drawable becomes that image. */
    private static CharSequence html(String text, final int width, final int height) {
        if (text == null)
            return "";
        text = text.replace("\r\n", "<br/>").replace("\n", "<br/>");
        Matcher m = TOKEN.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String image = drawableId(m.group(1)) != 0 ? "<img src=\"" + m.group(1) + "\"/>"
                    : m.group();
            m.appendReplacement(sb, Matcher.quoteReplacement(image));
        }
        m.appendTail(sb);
        final float density = AppContext.density > 0 ? AppContext.density : 1f;
        return Html.fromHtml(sb.toString(), new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable d = loadDrawable(source);
                if (d != null)
                    d.setBounds(0, 0, (int) (width * density), (int) (height * density));
                return d;
            }
        }, null);
    }

    /** Fills a battle side's hero frame: the player's name, the hero's name and level. */
    public static void setHeroFrame(android.view.ViewGroup frame, com.branelia.kingdoms.uc.model.BattleLog hero,
            com.branelia.kingdoms.uc.model.ArmyInfo player) {
        frame.removeAllViews();
        TextView tv = new TextView(frame.getContext());
        tv.setText((player == null ? "" : player.getName() + " ")
                + (hero == null ? "" : hero.getName() + " Lv." + hero.getLevel()));
        frame.addView(tv);
    }

    /** image: a drawable resource id, a file name, a Bitmap or a Drawable. */
    public static void setImage(View v, Object image) {
        if (!(v instanceof ImageView) || image == null)
            return;
        ImageView iv = (ImageView) v;
        if (image instanceof Integer)
            iv.setImageResource((Integer) image);
        else if (image instanceof Bitmap)
            iv.setImageBitmap((Bitmap) image);
        else if (image instanceof Drawable)
            iv.setImageDrawable((Drawable) image);
        else
            iv.setImageDrawable(loadDrawable(String.valueOf(image)));
    }

    public static void setImage(View parent, int id, Object image) {
        setImage(child(parent, id), image);
    }

    /** background: as for setImage. */
    public static void setBackground(View v, Object background) {
        if (v == null || background == null)
            return;
        if (background instanceof Integer)
            v.setBackgroundResource((Integer) background);
        else if (background instanceof Drawable)
            v.setBackground((Drawable) background);
        else if (background instanceof Bitmap)
            v.setBackground(new android.graphics.drawable.BitmapDrawable(v.getResources(),
                    (Bitmap) background));
        else
            v.setBackground(loadDrawable(String.valueOf(background)));
    }

    public static void setChildBackground(View parent, int id, Object background) {
        setBackground(child(parent, id), background);
    }

    public static TextView createTextView() {
        return new TextView(AppContext.getInstance().getContext());
    }

    /** A row of an icon (R.id.icon) and a name (R.id.name), in a horizontal LinearLayout. */
    public static View createIconNameView() {
        Context c = AppContext.getInstance().getContext();
        LinearLayout row = new LinearLayout(c);
        row.setOrientation(LinearLayout.HORIZONTAL);
        ImageView icon = new ImageView(c);
        icon.setId(com.branelia.kingdoms.uc.R.id.icon);
        row.addView(icon);
        TextView name = new TextView(c);
        name.setId(com.branelia.kingdoms.uc.R.id.name);
        row.addView(name, new LinearLayout.LayoutParams(-2, -2));
        return row;
    }

    public static void addText(ViewGroup parent, String text) {
        if (parent == null)
            return;
        TextView tv = new TextView(parent.getContext());
        tv.setText(text);
        parent.addView(tv);
    }

    public static void clearViews(ViewGroup parent) {
        if (parent != null)
            parent.removeAllViews();
    }

    /**
     * The resource row of a page: one text per entry, "#res&lt;type&gt;#amount" (the icon inline when
     * icons is set), in the view tagged "resources" inside parent, added at its top if missing.
     * player is whose holdings the entries are.
     */
    public static void setResources(ViewGroup parent, List<CostEntry> entries, boolean icons,
            Account player) {
        if (parent == null || entries == null)
            return;
        if (parent instanceof FrameLayout && parent.getChildAt(0) instanceof LinearLayout)
            parent = (ViewGroup) parent.getChildAt(0); // a page's slot: the row heads its layout, not under it
        ViewGroup row = (ViewGroup) parent.findViewWithTag("resources");
        if (row == null) {
            row = new LinearLayout(parent.getContext());
            row.setTag("resources");
            parent.addView(row, 0);
        }
        row.removeAllViews();
        for (CostEntry e : entries) {
            TextView t = new TextView(parent.getContext());
            t.setPadding(0, 0, 12, 0);
            String text = NumberUtil.format(e.getAmount());
            setButtonText(t, icons ? "#res" + e.getType() + "#" + text : text, 16, 16);
            row.addView(t);
        }
    }

    /** One icon per skill at the end of row; an entry is a Skill or holds one (getSkill). */
    public static void addSkills(List skills, ViewGroup row) {
        if (skills == null)
            return;
        for (Object o : skills) {
            if (o instanceof BattleSkill)
                o = ((BattleSkill) o).getSkill();
            else if (o instanceof Effect)
                o = ((Effect) o).getSkill();
            if (o instanceof Skill)
                addSkill(row, (Skill) o);
        }
    }

    /** The skill's icon, 24 dp square, at the end of row. */
    public static void addSkill(ViewGroup row, Skill skill) {
        if (row == null || skill == null)
            return;
        ImageView iv = new ImageView(row.getContext());
        int size = (int) (24 * AppContext.density);
        row.addView(iv, new ViewGroup.LayoutParams(size, size));
        new ImageLoader(skill.getIcon(), iv, size, size);
    }

    public static WebView createWebView(Context context) {
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        return webView;
    }

    private static View child(View parent, int id) {
        return parent == null ? null : parent.findViewById(id);
    }

    private static int drawableId(String name) {
        Context context = AppContext.context;
        if (context == null)
            return 0;
        String base = name.indexOf('.') < 0 ? name : name.substring(0, name.indexOf('.'));
        return context.getResources().getIdentifier(base, "drawable", context.getPackageName());
    }

    /** A drawable resource by name (extension dropped), else the image file of that name. */
    private static Drawable loadDrawable(String name) {
        int resId = drawableId(name);
        if (resId != 0)
            return AppContext.context.getResources().getDrawable(resId);
        return AppContext.getInstance().loadDrawable(name.indexOf('.') < 0 ? name + ".png" : name);
    }
}
