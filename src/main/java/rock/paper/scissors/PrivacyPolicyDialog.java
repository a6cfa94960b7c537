/*
 * Builds a full-screen, non-cancelable privacy notice dialog entirely in code, with no layout
 * resources. onCreate first configures the window: no title, immersive system UI flags,
 * match-parent size, no dimming and a transparent decor. It then assembles a centered rounded card
 * whose width depends on orientation and lays a gradient strip over the card's top edge. The card
 * holds a title above a scroll view, and the scroll view holds the notice text, a line with two
 * tappable policy titles and a two-button row. Taps are handed to PolicyLinkSpan and
 * PrivacyButtonClickListener instances that receive this dialog and an index, and show() adds a
 * logging call after the base show.
 */
package rock.paper.scissors;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.single.mod.core.statistics.SlsLogBridge;

import java.util.Objects;

/**
 * 隐私协议弹窗
 */
public final class PrivacyPolicyDialog extends Dialog {
    public View.OnClickListener secondListener;
    public View.OnClickListener firstListener;
    /**
     * Both stay null until onCreate builds them.
     */
    public View shadowView;
    public LinearLayout contentLayout;

    public PrivacyPolicyDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 点击空白区域不能取消
        setCanceledOnTouchOutside(false);
        // 点返回键不能取消
        setCancelable(false);

        // 首先判断横竖屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Width equal to height counts as landscape here, so a square display gets the 400dp card
        // width; only a strictly taller screen gets 300dp.
        boolean isPort = getContext().getResources().getDisplayMetrics().widthPixels < getContext().getResources().getDisplayMetrics().heightPixels;

        //设置window属性
        Objects.requireNonNull(getWindow()).getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); // hide nav bar
        // Stretching the window to the full screen with zero dim and a transparent decor leaves
        // only the centered card visible; requireNonNull throws if the dialog has no window.
        final WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0f;
        getWindow().setAttributes(params);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        // 创建根容器，用于保存阴影和主体内容两个View
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(TextTranslator.getColorCompat(getContext(), android.R.color.transparent));
        // Wrap-content and centered; these params are only applied by setContentView at the end of
        // onCreate.
        FrameLayout.LayoutParams rootLps = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLps.gravity = Gravity.CENTER;

        // 创建主体内容View并放入root中间
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // 创建背景
        GradientDrawable drawable = new GradientDrawable();
        // Card background with 8dp corners, a 1dp border and white fill; the int cast truncates
        // the border width to whole pixels.
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getContext().getResources().getDisplayMetrics()));
        drawable.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getContext().getResources().getDisplayMetrics()), Color.parseColor("#F5F5F5"));
        drawable.setColor(TextTranslator.getColorCompat(getContext(), android.R.color.white));
        contentLayout.setBackground(drawable);

        // The card width is fixed in dp (300 portrait, 400 landscape) while its height follows its
        // children.
        FrameLayout.LayoutParams contentLps = new FrameLayout.LayoutParams((int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, isPort ? 300f : 400f), ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLps.gravity = Gravity.CENTER;
        // The card is added before the overlay, so the overlay, as the later FrameLayout child, is
        // drawn on top of it.
        root.addView(contentLayout, contentLps);

        // 创建阴影并放入root上方
        shadowView = new View(getContext());
        GradientDrawable shadowDrawable = new GradientDrawable();
        shadowDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getContext().getResources().getDisplayMetrics()));
        // With GradientDrawable's default top-to-bottom orientation the strip fades from the first
        // color to the second, which has a zero alpha byte and is therefore fully transparent.
        shadowDrawable.setColors(new int[]{Color.parseColor("#332496FF"), Color.parseColor("#002496FF")});
        shadowView.setBackground(shadowDrawable);

        // Same width as the card and 64dp tall, pinned to the top of the wrap-content root, whose
        // height is the card's, so the strip lines up with the card's upper edge and matches its
        // 8dp corners.
        FrameLayout.LayoutParams shadowLps = new FrameLayout.LayoutParams((int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, isPort ? 300f : 400f), (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 64f));
        shadowLps.gravity = Gravity.TOP;
        root.addView(shadowView, shadowLps);

        // 创建滚动的View
        ScrollView contentScrollLayout = new ScrollView(getContext());
        // The scrollbar stays drawn instead of fading out once scrolling stops.
        contentScrollLayout.setScrollbarFadingEnabled(false);
        // 创建content
        LinearLayout content = new LinearLayout(getContext());
        // content holds the notice, the link line and the button row, so the buttons scroll with
        // the text while the title stays fixed above them.
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // 将内容放在ScrollView中
        contentScrollLayout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 标题
        TextView title = new TextView(getContext());
        // Size 18 is in sp, the TextView default unit; margins of 24dp on the left, right and top
        // follow.
        title.setTextSize(18f);
        title.setText("隐私政策指引");
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        title.setTextColor(Color.parseColor("#333333"));
        LinearLayout.LayoutParams titleLps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLps.leftMargin = (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 24f);
        titleLps.rightMargin = (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 24f);
        titleLps.topMargin = (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 24f);
        // The title goes directly into the card, so the card's vertical order is title first, then
        // the scroll view added next.
        contentLayout.addView(title, titleLps);

        // ScrollView
        LinearLayout.LayoutParams scrollLps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.addView(contentScrollLayout, scrollLps);

        // QA滚动固定的View
        TextView staticContent = new TextView(getContext());
        staticContent.setText("在您使用我们服务前，请您务必审慎阅读，充分理解游戏隐私保护协议、儿童隐私保护协议的相关条款。同时，您应特别注意前述协议中免除或者限制我们责任的条款、对您权利进行限制的条款、约定争议解决方式和司法管辖的条款。如您已详细阅读并同意上述文件，请点击“同意”开始使用我们的服务。如您拒绝，将无法进入游戏。");
        staticContent.setTextSize(14f);
        // The first argument adds 22 raw pixels, not dp, of extra space to each line on top of the
        // 1.0 multiplier, so the visual spacing shrinks on denser screens.
        staticContent.setLineSpacing(22f, 1.0f);
        staticContent.setTextColor(Color.parseColor("#666666"));
        LinearLayout.LayoutParams staticContentLps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        staticContentLps.leftMargin = (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 24f);
        staticContentLps.rightMargin = (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 24f);
        staticContentLps.topMargin = (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 16f);
        content.addView(staticContent, staticContentLps);

        // QA 可交互的项
        String interactSrc = "点击查看《游戏隐私保护协议》、《儿童隐私保护协议》";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(interactSrc);
        // Offsets are char indices into interactSrc: [4,14) covers the first bracketed title
        // including both brackets and [15,25) the second, ending at the string length of 25, so
        // any change to the text means recounting them. The spans differ only by the index 0 or 1
        // they are built with.
        spannableString.setSpan(new PolicyLinkSpan(this, 0), 4, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PolicyLinkSpan(this, 1), 15, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView interactive = new TextView(getContext());
        interactive.setText(spannableString);
        interactive.setTextSize(14f);
        interactive.setLineSpacing(22f, 1.0f);
        interactive.setTextColor(Color.parseColor("#666666"));
        // Taps on the text are dispatched to clickable spans only while LinkMovementMethod is
        // installed.
        interactive.setMovementMethod(new LinkMovementMethod());
        // A transparent highlight hides the background the movement method paints over a tapped
        // span.
        interactive.setHighlightColor(TextTranslator.getColorCompat(getContext(), android.R.color.transparent));
        LinearLayout.LayoutParams interactiveLps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        interactiveLps.leftMargin = (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 24f);
        interactiveLps.rightMargin = (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 24f);
        interactiveLps.topMargin = (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 16f);
        content.addView(interactive, interactiveLps);

        // 底部创建布局放置按钮
        LinearLayout buttonLayout = new LinearLayout(getContext());
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The row spans the full content width, and the two weighted buttons below share it.
        LinearLayout.LayoutParams buttonLayoutLps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        content.addView(buttonLayout, buttonLayoutLps);

        // 拒绝按钮
        TextView firstButton = new TextView(getContext());
        firstButton.setTextSize(14f);
        firstButton.setText("拒绝");
        firstButton.setTextColor(Color.parseColor("#666666"));
        firstButton.setGravity(Gravity.CENTER);
        // The reject button gets index 0 and the agree button index 1 on the same listener class,
        // both bound to this dialog.
        firstButton.setOnClickListener(new PrivacyButtonClickListener(this, 0));
        GradientDrawable firstBackDrawable = new GradientDrawable();
        // A 100dp radius exceeds the 40dp button height, so both ends render fully rounded.
        firstBackDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getContext().getResources().getDisplayMetrics()));
        firstBackDrawable.setColor(Color.parseColor("#F5F5F5"));
        firstButton.setBackground(firstBackDrawable);
        // Width 0 with weight 1 on both buttons splits the row width left after margins equally
        // between them.
        LinearLayout.LayoutParams firstButtonLps = new LinearLayout.LayoutParams(0, (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 40f));
        firstButtonLps.weight = 1.0f;
        firstButtonLps.leftMargin = (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 24f);
        firstButtonLps.bottomMargin = (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 24f);
        firstButtonLps.topMargin = (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 24f);
        buttonLayout.addView(firstButton, firstButtonLps);

        // 同意按钮
        TextView secondButton = new TextView(getContext());
        secondButton.setTextSize(14f);
        secondButton.setText("同意");
        secondButton.setTextColor(TextTranslator.getColorCompat(getContext(), android.R.color.white));
        secondButton.setGravity(Gravity.CENTER);
        secondButton.setOnClickListener(new PrivacyButtonClickListener(this, 1));
        // StateListDrawable picks the first state set that matches, so pressed is checked before
        // disabled, and the WILD_CARD default must be added last or it would shadow both.
        StateListDrawable secondBackDrawable = new StateListDrawable();
        // 按下
        GradientDrawable pressDrawable = new GradientDrawable();
        pressDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getContext().getResources().getDisplayMetrics()));
        pressDrawable.setColor(Color.parseColor("#0376d3"));
        secondBackDrawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        // 不可用
        GradientDrawable disabledDrawable = new GradientDrawable();
        disabledDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getContext().getResources().getDisplayMetrics()));
        disabledDrawable.setColor(Color.parseColor("#A7D5FF"));
        secondBackDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
        // 默认
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getContext().getResources().getDisplayMetrics()));
        normalDrawable.setColor(Color.parseColor("#219bfd"));
        secondBackDrawable.addState(StateSet.WILD_CARD, normalDrawable);
        secondButton.setBackground(secondBackDrawable);
        LinearLayout.LayoutParams secondButtonLps = new LinearLayout.LayoutParams(0, (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 40f));
        secondButtonLps.weight = 1.0f;
        // The 12dp left margin is the gap between the two buttons, while the outer edges keep the
        // 24dp used elsewhere.
        secondButtonLps.leftMargin = (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 12f);
        secondButtonLps.rightMargin = (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 24f);
        secondButtonLps.topMargin = (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 24f);
        secondButtonLps.bottomMargin = (int) DimensionUtils.toPixels(this, TypedValue.COMPLEX_UNIT_DIP, 8f);
        buttonLayout.addView(secondButton, secondButtonLps);

        // setContentView runs last because requestWindowFeature above is only accepted before
        // content is set; rootLps centers the wrap-content root in the full-screen window.
        setContentView(root, rootLps);
    }

    @Override
    public void show() {
        // Logging follows super.show(), so it runs on every call, including a repeated show of the
        // same dialog.
        super.show();
        SlsLogBridge.logPrivacyDisplayPolicyPopup();
    }
}
