/*
 * Builds a title bar above a content area from an inflated layout, reading the feature bit mask,
 * icons and texts from theme attributes and showing or hiding each part by that mask. Tapping the
 * search icon expands a text box by animating its horizontal scale from 0 to 1 around its right
 * edge, using one shared animator; the back icon or closeSearch shrinks it again. The `searching`
 * flag, set before each animation starts, decides what the shared animator callbacks do at start
 * and end. An optional RecyclerView scroll listener scales and fades the same box as the list
 * scrolls, and tapping the box finishes the scale and reports through the listener. Text edits
 * reach the listener only while searching and while enableSearch is in effect.
 */
package core.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.support.R;
import core.utils.MeasureUtils;
import core.utils.StringUtils;

/**
 * Acts as its own animator listener, text watcher and click listener, so one instance handles the
 * shared animator's callbacks, every edit in the search input and clicks from all wired views.
 */
public class SearchActionBar implements Animator.AnimatorListener, TextWatcher, View.OnClickListener {


    /**
     * Callbacks the bar makes to its user; every call site checks that a listener is set first, so
     * none of these run before setActionBarListener.
     */
    public interface ActionBarListener {

        /**
         * Called by setTitle only when the new title differs from the old one, after the title
         * view has already been updated.
         */
        void onTitleChange(TextView titleView, CharSequence old, CharSequence newTitle);

        void onRightTitleChange(TextView rightTitle, CharSequence old, CharSequence newRightTitle);

        /**
         * Called only when the back icon is clicked while not searching; a back click during
         * search closes the box instead.
         */
        void onActionBarBackClick(View backBtn);

        /**
         * Called from onAnimationEnd once the collapse animation has finished and the box is gone.
         */
        void onSearchEditTextHide(EditText editText);

        /**
         * Called before the box starts expanding, and only when the box is not already open.
         */
        void onSearchClick(View searchBtn);

        /**
         * Called from afterTextChanged with the input's full current text, only while searching
         * and while change reporting is enabled.
         */
        void onSearchEditTextChange(EditText editText, String text);

        void onRightButtonClick(View btn);

        void onRightTitleClick(TextView rightBtn);

        // 被滑动隐藏了返回
        void onBackWithOutAnimation();
        
        /**
         * Called when the expand animation ends, or when the scroll-driven box is tapped
         * (immediately at full scale, or after its finishing animation).
         */
        void onSearchEditTextShow(EditText editText);

    }

    /**
     * Notified by setCustomRightView after the new view has been placed in the right container.
     */
    public interface CustomRightViewListener {

        void onCustomRightViewChanged(View customRightView);
    }

    /**
     * Duration in milliseconds of the shared expand/collapse animator, and the full-length
     * duration that animateScaleX shortens by the distance left to travel.
     */
    private static final int ANIMATION_DURATION = 300;
    //标题栏显示返回按钮
    public static final int FEATURE_BACK = 1;
    //标题栏显示标题
    public static final int FEATURE_TITLE = 1 << 1;
    //标题栏显示右侧标题
    public static final int FEATURE_RIGHT_TITLE = 1 << 2;
    //标题栏显示搜索框按钮
    public static final int FEATURE_SEARCH = 1 << 3;
    //标题栏显示右侧按钮
    public static final int FEATURE_RIGHT_BUTTON = 1 << 4;
    //标题栏显示右侧自定义视图
    public static final int FEATURE_CUSTOM_RIGHT = 1 << 5;
    /**
     * May stay null; every callback site checks it first.
     */
    private ActionBarListener listener;


    /**
     * rootView holds both the bar and the content container; contentView is the area below the bar
     * returned to callers.
     */
    private ViewGroup rootView;
    private ViewGroup contentView;


    /**
     * Inflated once from customRightRes inside refreshViews, or set directly by
     * setCustomRightView.
     */
    private View customRightView;

    private TextView titleView;

    /**
     * The box whose scaleX is animated; it holds the left search icon, the input and the clear
     * icon.
     */
    private LinearLayout searchInputContainer;

    private TextView rightTitleView;


    private ImageView rightButtonIcon;

    private ImageView searchIcon;
    private ImageView leftSearchIcon;
    //文字搜索框 编辑
    private EditText searchInput;
    //清除输入框图标
    private ImageView clearIcon;


    private ImageView backIcon;

    private FrameLayout customRightContainer;


    private View actionBarView;
    /**
     * Created on first use by expandSearch or collapseSearch and then reused; it animates this
     * instance through ScaleXProperty, so its callbacks are this class's onAnimation* methods.
     */
    private ObjectAnimator scaleAnimator;


    /**
     * When false, back during search takes the no-animation path that calls
     * onBackWithOutAnimation. SearchClickListener sets it false for a tap on the full-size box and
     * true after its finishing animation.
     */
    private boolean backAnimates = true;
    /**
     * Gate checked by afterTextChanged; setSearchMode turns it off around a programmatic clear so
     * the clear is not reported.
     */
    private boolean searchEnabled = true;
    /**
     * Keeps animateScaleX from starting a second animation; set and cleared by both the shared
     * animator callbacks and the scroll/tap animator listeners.
     */
    private boolean animating;
    /**
     * True from expandSearch or showSearchViews until collapseSearch or the end of the
     * scroll-driven animation; it decides the click routing and the animator callback branches.
     */
    private boolean searching;
    private Resources.Theme theme;

    /**
     * The default is FEATURE_BACK | FEATURE_TITLE, that is 1 | 2 = 3, but the constructor replaces
     * it with the theme value.
     */
    private int features = FEATURE_DEFAULT;
    /**
     * -1 marks "no icon"; isValidResId treats both -1 and 0 as absent, so the layout's own image
     * is kept.
     */
    private int backIconRes = -1;
    private int searchIconRes = -1;
    //搜索输入框左侧图标对齐的视图id
    private int searchLeftAlignId = R.id.actionbar_title;
    private int rightIconRes = -1;
    /**
     * 0 means no layout; refreshViews inflates only when it is above 0, and setCustomRightView
     * resets it to 0 so a set view is not replaced.
     */
    private int customRightRes = 0;

    /**
     * Kept so refreshViews and collapseSearch can reapply the texts after the views were cleared
     * or hidden.
     */
    private CharSequence title;
    private CharSequence rightTitle;


    //默认功能为 显示返回按钮，显示标题
    public static final int FEATURE_DEFAULT = FEATURE_BACK | FEATURE_TITLE;

    /**
     * Used for inflating views and for looking up the input method service.
     */
    private Context context = null;

    /**
     * Views must all be found and wired before refreshViews runs at the end, because refreshViews
     * touches every icon, text and the custom container.
     */
    public SearchActionBar(Context context, Resources.Theme theme) {

        this.context = context;
        //加载 action bar 布局
        rootView = (ViewGroup) View.inflate(context, R.layout.david_action_bar_layout, null);
        //content_view 内容区域
        contentView = (ViewGroup) rootView.findViewById(R.id.content);
        //获取顶部区域
        actionBarView = rootView.findViewById(R.id.actionbar);
        //设置 顶部区域的点击事件
        actionBarView.setOnClickListener(this);
        //加载顶部区域的返回图标
        backIcon = (ImageView) actionBarView.findViewById(R.id.actionbar_back_icon);
        //加载顶部区域 查询的图标
        searchIcon = (ImageView) actionBarView.findViewById(R.id.actionbar_search_icon);
        //加载顶部区域 标题文本
        titleView = (TextView) actionBarView.findViewById(R.id.actionbar_title);
        //加载顶部区域 右侧标题
        rightTitleView = (TextView) actionBarView.findViewById(R.id.actionbar_right_title);
        rightTitleView.setOnClickListener(this);
        //顶部区域 右侧按钮图标
        rightButtonIcon = (ImageView) actionBarView.findViewById(R.id.actionbar_right_btn_icon);
        searchIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        rightButtonIcon.setOnClickListener(this);
        rightTitleView.setOnClickListener(this);

        searchInput = (EditText) actionBarView.findViewById(R.id.actionbar_search_input_edit);
        searchInput.addTextChangedListener(this);
        leftSearchIcon = (ImageView) actionBarView.findViewById(R.id.iv_left_search_icon);
        rightButtonIcon = (ImageView) actionBarView.findViewById(R.id.actionbar_right_btn_icon);
        customRightContainer = (FrameLayout) actionBarView.findViewById(R.id.actionbar_custom_right);
        searchInputContainer = (LinearLayout) actionBarView.findViewById(R.id.ll_search_input);
        clearIcon = (ImageView) actionBarView.findViewById(R.id.iv_search_clear);
        clearIcon.setOnClickListener(this);

        //加载自定义的风格
        this.theme = theme;

        // Resolves the bar's attributes from the given theme; unset attributes fall back to the
        // defaults passed to each getter below.
        TypedArray a = this.theme.obtainStyledAttributes(R.styleable.DavidActionBarAttr);

        //feature 的设置
        features = a.getInteger(R.styleable.DavidActionBarAttr_actionbar_feature, FEATURE_DEFAULT);
        // Missing icon attributes give -1, which leaves whatever image the layout already has.
        backIconRes = a.getResourceId(R.styleable.DavidActionBarAttr_actionbar_back_icon, -1);
        // getText yields null when the attribute is absent, and updateText then shows an empty
        // string.
        title = a.getText(R.styleable.DavidActionBarAttr_actionbar_title);
        rightTitle = a.getText(R.styleable.DavidActionBarAttr_actionbar_right_title);
        searchIconRes = a.getResourceId(R.styleable.DavidActionBarAttr_actionbar_search_icon, -1);
        searchLeftAlignId = a.getResourceId(R.styleable.DavidActionBarAttr_actionbar_search_left_align_id, R.id.actionbar_title);
        rightIconRes = a.getResourceId(R.styleable.DavidActionBarAttr_actionbar_right_btn_icon, -1);
        customRightRes = a.getResourceId(R.styleable.DavidActionBarAttr_actionbar_custom_right, 0);

        // Released once every value has been read; the array must not be used after this.
        a.recycle();

        //刷新视图
        refreshViews();
    }

    /**
     * 允许监听编辑文本框的文本变化
     */
    public final void enableSearch() {
        // Only sets the flag; it does not replay edits made while reporting was off.
        searchEnabled = true;
    }

    /**
     * 禁止监听编辑文本框的文本变化
     */
    public final void disableSearch() {
        // While off, afterTextChanged skips the listener even if searching.
        searchEnabled = false;
    }

    /**
     * 返回 主体内容区域
     * @return
     */
    public final ViewGroup getContentContainer() {
        return contentView;
    }


    public final View getActionBarView() {
        return actionBarView;
    }

    /**
     * 返回根视图
     * @return
     */
    public final ViewGroup getRootView() {
        return rootView;
    }

    /**
     * 判断是否包含这些功能
     * @param feature
     * @return
     */
    public boolean hasFeature(int feature) {
        // True when any bit of the argument is set; for features 3, hasFeature(FEATURE_BACK |
        // FEATURE_SEARCH) is true because bit 1 is present.
        return (features & feature) != 0;
    }

    /**
     * 删掉一些功能
     * @param feature
     */
    public void removeFeature(int feature) {
        // Refreshes only if the mask changed; with features 3, removing FEATURE_RIGHT_TITLE (4)
        // leaves 3 and does nothing.
        int oldFet = features;
        features &= ~feature;
        if (oldFet != features) {
            refreshViews();
        }
    }

    /**
     * 增加一些功能
     * @param feature
     */
    public void addFeature(int feature) {
        // With features 3, adding FEATURE_SEARCH (8) gives 11 and triggers a refresh; adding a bit
        // that is already set does nothing.
        int oldFet = features;
        features |= feature;
        if (oldFet != features) {
            refreshViews();
        }
    }

    /**
     * 资源 id 是否有效
     * @param res
     * @return
     */
    private boolean isValidResId(int res) {
        // Both sentinels used in this class count as invalid: -1 for icons and 0 for the custom
        // layout.
        return res != 0 && res != -1;
    }

    /**
     * 刷新视图
     */
    public void refreshViews() {
        // Reapplies every part from the current fields. Icons and texts become INVISIBLE when
        // their feature is off, keeping their space, while the custom container becomes GONE.
        updateIcon(rightButtonIcon, FEATURE_RIGHT_BUTTON, rightIconRes);
        updateIcon(backIcon, FEATURE_BACK, backIconRes);
        updateIcon(searchIcon, FEATURE_SEARCH, searchIconRes);
        updateText(titleView, FEATURE_TITLE, title);
        updateText(rightTitleView, FEATURE_RIGHT_TITLE, rightTitle);
        // Inflates only once; later refreshes reuse the same view. Passing the container with
        // attachToRoot false gives the view layout params from the container without adding it
        // yet.
        if (customRightView == null && customRightRes > 0) {
            customRightView = LayoutInflater.from(context).inflate(customRightRes, customRightContainer, false); // LayoutInflater.inflate 方法来获取Layout文件中的View
        }

        updateCustomView(customRightContainer, FEATURE_CUSTOM_RIGHT, customRightView);

    }

    /**
     * 更新图标
     * @param view 图标
     * @param feature 功能
     * @param res 图标资源
     */
    private void updateIcon(ImageView view, int feature, int res) {
        // An invalid resource id makes the view visible but keeps its current drawable.
        if (hasFeature(feature)) {
            view.setVisibility(View.VISIBLE);
            if (isValidResId(res)) {
                view.setImageResource(res);
            }
        } else {
            // INVISIBLE rather than GONE, so neighbouring views keep their positions.
            view.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Shared empty text used to clear labels, so a null title never reaches setText.
     */
    private static final CharSequence EMPTY_TEXT = "";

    /**
     * 更新文本内容
     * @param view
     * @param feature
     * @param text
     */
    private void updateText(TextView view, int feature, CharSequence text) {
        if (hasFeature(feature)) {//如果有该功能
            view.setVisibility(View.VISIBLE);

            // Null and empty texts both end up as the empty string.
            if (!TextUtils.isEmpty(text)) {
                view.setText(text);
            } else {
                view.setText(EMPTY_TEXT);
            }
        } else {//如果没有该功能
            view.setText(EMPTY_TEXT);
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更新自定义视图
     * @param parent
     * @param feature
     * @param view
     */
    private void updateCustomView(ViewGroup parent, int feature, View view) {
        // Guards against a layout without the custom-right container.
        if (parent == null) {
            return;
        }
        if (hasFeature(feature) && view != null) {
            // Clearing first keeps at most one child in the container; re-adding the same view
            // moves it back in after its removal.
            parent.removeAllViews();
            parent.addView(view);
            parent.setVisibility(View.VISIBLE);
        } else {
            // GONE when the feature is off or there is no view, so the container takes no space.
            parent.setVisibility(View.GONE);
        }
    }

    /**
     * 设置编辑框的提示内容
     * @param hint
     */
    public void setHint(String hint) {
        // searchInput is set in the constructor; the null check only matters if that lookup found
        // nothing.
        if (searchInput != null) {
            searchInput.setHint(hint);
        }
    }

    /**
     * 测量搜索宽度
     * @return
     */
    private int measureSearchWidth() {
        // Uses the measured width when it exists. Before the first measure pass it is 0, so the
        // width is estimated: action bar 1080, margins 16 and 16, visible back icon 144 gives 1080
        // - 32 - 144 = 904.
        int with = searchInputContainer.getMeasuredWidth();
        if (with <= 0) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) searchInputContainer.getLayoutParams();
            with = getActionBarView().getWidth() - lp.leftMargin - lp.rightMargin;

            if (backIcon.getVisibility() == View.VISIBLE) {
                with -= backIcon.getMeasuredWidth();
            }
        }
        return with;
    }


    /**
     * 打开搜索框
     */
    private void expandSearch() {
        // The search icon is hidden at once; onAnimationEnd shows it again after a collapse.
        searchIcon.setVisibility(View.GONE);

        // Saves the container's current visibility in its tag so collapseSearch can restore it; a
        // collapse with no earlier expand finds no tag and uses GONE.
        customRightContainer.setTag(customRightContainer.getVisibility());
        customRightContainer.setVisibility(View.GONE);

        searching = true;
        // Starts at zero width so onAnimationStart can show the box without a visible jump.
        searchInputContainer.setScaleX(0f);

        // Pivot at the right edge makes the box grow leftward from the right side of the bar.
        searchInputContainer.setPivotX(measureSearchWidth());

        // Focusability must be turned on before requestFocus, which collapseSearch had turned off.
        searchInput.setFocusableInTouchMode(true);
        searchInput.setFocusable(true);
        searchInput.requestFocus();

        // Built on first use: it drives ScaleXProperty on this instance, with deceleration and
        // ANIMATION_DURATION.
        if (scaleAnimator == null) {
            scaleAnimator = new ObjectAnimator();
            scaleAnimator.addListener(this);
            scaleAnimator.setProperty(new ScaleXProperty());
            scaleAnimator.setInterpolator(new DecelerateInterpolator());
            scaleAnimator.setDuration(ANIMATION_DURATION);
            scaleAnimator.setTarget(SearchActionBar.this);
        }
        // Values are set on every call because collapseSearch changes them to shrink toward 0.
        scaleAnimator.setFloatValues(0f, 1f);

        // Cancelling first restarts from 0 even while a collapse is still running; the cancel
        // callback clears `animating`.
        scaleAnimator.cancel();
        scaleAnimator.start();

        // The title stays hidden until collapseSearch shows it again.
        titleView.setVisibility(View.GONE);
    }

    /**
     * 关闭搜索框
     */
    private void collapseSearch() {
        // searching is cleared before the animator starts, so onAnimationStart skips the reveal
        // and onAnimationEnd takes the hide branch.
        hideKeyboard();
        // Restores the visibility saved by expandSearch, falling back to GONE when no tag was
        // stored.
        customRightContainer.setVisibility(customRightContainer.getTag() == null ? View.GONE : (int) customRightContainer.getTag());
        searching = false;

        searchInput.setFocusable(false);
        searchInput.setFocusableInTouchMode(false);

        searchInput.clearFocus();
        // The clear fires afterTextChanged, but searching is already false, so the listener is not
        // told.
        searchInput.setText(null);

        if (scaleAnimator != null) {


            // Starts from the current scale, so collapsing halfway through an expansion shrinks
            // from where the box is.
            scaleAnimator.setFloatValues(searchInputContainer.getScaleX(), 0f);
            scaleAnimator.start();
        } else {
            // Reached when search was entered without expandSearch (for example, through
            // showSearchViews from the scroll path), so the animator is built here with the same
            // settings.
            scaleAnimator = new ObjectAnimator();
            scaleAnimator.setFloatValues(searchInputContainer.getScaleX(), 0f);
            scaleAnimator.addListener(this);
            scaleAnimator.setProperty(new ScaleXProperty());
            scaleAnimator.setInterpolator(new DecelerateInterpolator());
            scaleAnimator.setDuration(ANIMATION_DURATION);
            scaleAnimator.setTarget(SearchActionBar.this);
            scaleAnimator.start();
        }

        // updateText makes the title visible again at the start of the collapse when FEATURE_TITLE
        // is on; otherwise it clears and hides the title.
        updateText(titleView, FEATURE_TITLE, title);
    }

    // 始终作用于本实例的搜索框容器，传入的目标对象不参与计算
    private class ScaleXProperty extends Property<SearchActionBar, Float> {

        /**
         * The property name is only a label; get and set are overridden, so no reflection on it
         * takes place.
         */
        public ScaleXProperty() {
            super(Float.class, "search");
        }

        @Override
        public Float get(SearchActionBar object) {
            return searchInputContainer.getScaleX();
        }

        @Override
        public void set(SearchActionBar object, Float value) {
            searchInputContainer.setScaleX(value);
        }
    }

    /**
     * Clear is handled first, then back during search, then the search icon, and finally back,
     * right button and right title. A search-icon click also falls through to the later checks but
     * matches none of them.
     */
    @Override
    public void onClick(View v) {
        // Empties the input; if searching, afterTextChanged reports the empty string.
        if (v == clearIcon) {
            searchInput.setText(null);
        } else if (searching && v == backIcon) {
            // Animated path: closeSearch collapses the box, and the listener gets
            // onSearchEditTextHide at the end.
            if (backAnimates) {
                closeSearch();
            } else {
                // Without animation the listener is told, and the search icon is hidden only when
                // a listener exists. The text, focus and keyboard are cleared, while searching
                // stays true.
                if (listener != null) {
                    listener.onBackWithOutAnimation();
                    searchIcon.setVisibility(View.GONE);
                }
                searchInput.setText(null);
                searchInput.clearFocus();
                hideKeyboard();
            }

        } else {
            // Ignored while the box is already open and visible; otherwise the listener is told
            // before the box expands.
            if (v == searchIcon) {
                if (searching && searchInputContainer.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (listener != null) {
                    listener.onSearchClick(searchIcon);
                }

                // Resets the alpha and offset that the scroll listener may have left on the icon.
                searchIcon.setAlpha(1f);
                searchIcon.setTranslationX(0);
                expandSearch();
            }
            // Reached for back only when not searching, because back during search was taken by
            // the branch above.
            if (v == backIcon) {
                if (listener != null) {
                    listener.onActionBarBackClick(v);
                }
            } else if (v == rightButtonIcon) {
                if (listener != null) {
                    listener.onRightButtonClick(rightButtonIcon);
                }
            } else if (v == rightTitleView) {
                if (listener != null) {
                    listener.onRightTitleClick(rightTitleView);
                }
            }

        }


    }

    /**
     * Runs for the shared animator only. On expand it reveals the box and its children while the
     * scale is still 0; on collapse it only marks the animation as running.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        if (searching) {
            searchInputContainer.setAlpha(1.0f);
            searchInputContainer.setVisibility(View.VISIBLE);
            clearIcon.setVisibility(View.VISIBLE);
            searchInput.setVisibility(View.VISIBLE);
            leftSearchIcon.setVisibility(View.VISIBLE);
        }
        animating = true;
    }

    /**
     * On collapse it hides the box, restores the title and search icon, and reports the hide. On
     * expand it reports the box as shown.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        if (!searching) {
            searchInputContainer.setVisibility(View.GONE);
            titleView.setAlpha(1f);
            titleView.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.VISIBLE);
            searchInput.setFocusable(true);
            searchInput.setFocusableInTouchMode(false);
            if (listener != null) {
                listener.onSearchEditTextHide(searchInput);
            }
        } else {
            if (listener != null) {
                listener.onSearchEditTextShow(searchInput);
            }
        }
        animating = false;
    }

    /**
     * A cancel only clears the flag; neither visibility branch of onAnimationEnd runs.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 清空搜索框文本，参数为 false 时清空过程中不通知文本变化
     * @param isEditable
     */
    public void setSearchMode(boolean isEditable) {
        // Clearing with reporting off and then back on means the listener never sees the empty
        // text; with true, the clear is reported when searching.
        if (!isEditable) {
            disableSearch();
            searchInput.setText("");
            enableSearch();
        } else {
            searchInput.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both the gate and the search state must hold; edits made outside search, including
        // collapseSearch's clear, are dropped.
        if (searchEnabled && searching) {
            if (listener != null) {
                listener.onSearchEditTextChange(searchInput, s.toString());
            }
        }

    }

    /**
     * 点击返回按钮关闭搜索条
     * @return
     */
    public final boolean closeSearch() {
        // Returns true only when a collapse was started; when not searching it does nothing.
        boolean handled = false;
        if (searching) {
            collapseSearch();
            handled = true;
        }
        return handled;
    }

    /**
     * 隐藏搜索条
     * @return
     */
    public final boolean hideSearch() {
        // Behaves exactly like closeSearch.
        boolean handled = false;
        if (searching) {
            collapseSearch();
            handled = true;
        }
        return handled;
    }

    /**
     * 展开搜索条
     * @return
     */
    public final boolean openSearch() {
        // Unlike a search-icon tap, this does not call onSearchClick.
        boolean handled = false;
        if (!searching) {
            expandSearch();
            handled = true;
        }
        return handled;
    }

    /**
     * 设置actionBar的界面监听事件
     * @param listener
     */
    public void setActionBarListener(ActionBarListener listener) {
        this.listener = listener;
    }

    private CustomRightViewListener customRightListener;

    public void setCustomRightListener(CustomRightViewListener customRightListener) {
        this.customRightListener = customRightListener;
    }

    /**
     * 设置标题
     * @param title
     */
    public final void setTitle(CharSequence title) {
        // Skips the update and the callback when StringUtils.equalsOrBothEmpty reports the old and
        // new titles as equal.
        if (!StringUtils.equalsOrBothEmpty(this.title, title)) {

            // The old value is kept only to pass to onTitleChange.
            CharSequence old = this.title;
            this.title = title;

            updateText(titleView, FEATURE_TITLE, this.title);
            if (listener != null) {
                listener.onTitleChange(titleView, old, this.title);
            }
        }
    }

    /**
     * 设置右侧标题
     * @param rightTitleTxt
     */
    public final void setRightTitle(CharSequence rightTitleTxt) {
        // Same flow as setTitle, for the right title.
        if (!StringUtils.equalsOrBothEmpty(this.rightTitle, rightTitleTxt)) {

            CharSequence old = this.rightTitle;
            this.rightTitle = rightTitleTxt;

            updateText(rightTitleView, FEATURE_RIGHT_TITLE, this.rightTitle);
            if (listener != null) {
                listener.onRightTitleChange(rightTitleView, old, this.rightTitle);
            }
        }
    }

    /**
     * 设置自定义布局
     * @param layoutId
     */
    @SuppressLint("ResourceType")
    public final void setCustomRightLayout(@LayoutRes int layoutId) {
        // Ids of 0 or below are ignored. Each call inflates a new view, and setCustomRightView
        // then resets customRightRes to 0.
        if (layoutId > 0) {
            customRightRes = layoutId;
            View customRightView = LayoutInflater.from(context).inflate(customRightRes, customRightContainer, false);
            setCustomRightView(customRightView);
        }
    }

    /**
     * 设置自定义视图
     * @param customRightView
     */
    public final void setCustomRightView(View customRightView) {
        // A null view is ignored, so the custom view cannot be cleared through this method.
        if (customRightView != null) {
            // Resetting the resource makes refreshViews keep this view instead of inflating
            // another.
            customRightRes = 0;
            this.customRightView = customRightView;
            updateCustomView(customRightContainer, FEATURE_CUSTOM_RIGHT, this.customRightView);

            if (customRightListener != null) {

                customRightListener.onCustomRightViewChanged(this.customRightView);
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {

        // Asks the input method service to hide the keyboard for the input's window, only when it
        // reports being active.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(searchInput.getApplicationWindowToken(), 0);
            }
        }
    }

    public void showKeyboard() {
        // Runs 100 ms later on the input's message queue, so the input is made visible and
        // focusable at that time, not at the call.
        searchInput.postDelayed(new Runnable() {
            @Override
            public void run() {

                searchInput.setVisibility(View.VISIBLE);
                searchInput.setFocusable(true);
                searchInput.setFocusableInTouchMode(true);
                searchInput.requestFocus();
                searchInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                // Puts the cursor after the last character of the current text.
                searchInput.setSelection(StringUtils.length(searchInput.getText()));


                // The IME options and input type are set on every call, before the keyboard is
                // requested.
                searchInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(searchInput, 0);
                }
            }
        }, 100L);
    }

    /**
     * Created once by attachScrollListener; showTitleMode reads its initial scale.
     */
    private ScrollSearchAnimator scrollListener;

    /**
     * 显示标题
     */
    public void showTitleMode() {
        // Resets the scale, alpha and offsets changed by animations and scrolling, then shows the
        // title and search icon with the box hidden.
        searchInputContainer.setScaleX(1f);
        searchInputContainer.setAlpha(1f);
        searchIcon.setAlpha(1f);
        searchIcon.setTranslationX(0);


        titleView.setAlpha(1f);


        searchInputContainer.setVisibility(View.GONE);
        leftSearchIcon.setVisibility(View.VISIBLE);
        searchInput.setVisibility(View.VISIBLE);
        clearIcon.setVisibility(View.VISIBLE);

        searchIcon.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);

        // With a scroll listener, the scroll distance goes back to 0 and the box returns to its
        // shrunk scale with its children hidden, matching the unscrolled state.
        if (scrollListener != null) {
            scrollListener.setScrollDistance(0);
            searchInputContainer.setScaleX(scrollListener.scale);
            leftSearchIcon.setVisibility(View.INVISIBLE);
            searchInput.setVisibility(View.INVISIBLE);
            clearIcon.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * RecyclerView 添加滑动监听效果
     * @param recyclerView
     * @param threshold
     */
    public void attachScrollListener(RecyclerView recyclerView, final int threshold) {

        // A null list or a non-positive threshold is ignored, which also keeps the percent
        // division in onScrolled from dividing by zero.
        if (recyclerView == null || threshold <= 0) {
            return;
        }
        // Only lists with a LinearLayoutManager get the listener. One listener is shared by every
        // list passed in, and its threshold comes from the first call.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            if (scrollListener == null) {
                scrollListener = new ScrollSearchAnimator(this, threshold);
            }
            recyclerView.addOnScrollListener(scrollListener);
        }
    }


    /**
     * RecyclerView 的滑动监听类
     */
    private class ScrollSearchAnimator extends RecyclerView.OnScrollListener implements
            ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * SearchClickListener shared by the box and the input, turning taps into opening the
         * search.
         */
        private View.OnClickListener clickListener;
        //滑动临界值 当滑动距离小于threshold的时候，线性变化透明度；大于threshold时放大缩小
        private int threshold;
        //当前滑动距离
        private int scrollDistance;

        /**
         * The bar whose views are driven; the methods also reach the same bar through
         * SearchActionBar.this.
         */
        private SearchActionBar owner;

        /**
         * Tracked so onScrolled counts distance only while the list is dragged or settling.
         */
        private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

        //搜索输入框宽度
        private int searchWidth;
        //搜索输入框提示文字宽度
        private int hintWidth;
        //清除图标宽度
        private int clearIconWidth;
        //返回图标宽度
        private int backIconWidth;
        //搜索输入框左侧图标宽度
        private int leftIconWidth;
        //搜索框宽度的一半
        private int halfWidth;
        //搜索图标宽度
        private int searchIconWidth;
        //初始缩放比例
        private float scale;

        //可视区域
        private Rect visibleRect;
        //左侧搜索图标副本
        private ImageView leftIconCopy;
        //搜索框副本
        private EditText inputCopy;
        //清除图标副本
        private ImageView clearIconCopy;

        /**
         * Measurements need a finished layout, so they are deferred to the first global layout
         * callback.
         */
        public ScrollSearchAnimator(SearchActionBar bar, int threshold) {
            this.owner = bar;
            this.threshold = threshold;
            owner.getActionBarView().getViewTreeObserver().addOnGlobalLayoutListener(this);
            clickListener = new SearchClickListener();
        }

        /**
         * Lets showTitleMode reset the accumulated distance to 0.
         */
        void setScrollDistance(int distance) {
            scrollDistance = distance;
        }

        /**
         * One-time setup after the first layout: it measures widths, shrinks the box, hides its
         * children and wires the click listener, then unregisters itself so later layouts keep the
         * scroll-driven scale.
         */
        @Override
        public void onGlobalLayout() {
            searchWidth = getSearchWidth(SearchActionBar.this);
            getSearchInputContainer(SearchActionBar.this).setPivotX(searchWidth);
            //初始缩放比例为右侧按钮宽度与搜索框宽度之比
            scale = (float) getRightButtonIcon(SearchActionBar.this).getMeasuredWidth() / searchWidth;
            getSearchInputContainer(SearchActionBar.this).setScaleX(scale);

            // The input must have a hint when this runs, since its text is read here.
            String hint = getSearchInput(SearchActionBar.this).getHint().toString();
            hintWidth = MeasureUtils.measureText(getSearchInput(SearchActionBar.this), hint)[0];

            //测量各种图标宽度
            clearIconWidth = getClearIcon(SearchActionBar.this).getDrawable().getIntrinsicWidth()
                    + getClearIcon(SearchActionBar.this).getPaddingStart()
                    + getClearIcon(SearchActionBar.this).getPaddingEnd();

            // Each icon width is its drawable's intrinsic width plus its start and end padding.
            backIconWidth = getBackIcon(SearchActionBar.this).getDrawable().getIntrinsicWidth()
                    + getBackIcon(SearchActionBar.this).getPaddingStart()
                    + getBackIcon(SearchActionBar.this).getPaddingEnd();

            leftIconWidth = getLeftSearchIcon(SearchActionBar.this).getDrawable().getIntrinsicWidth()
                    + getLeftSearchIcon(SearchActionBar.this).getPaddingStart()
                    + getLeftSearchIcon(SearchActionBar.this).getPaddingEnd();

            searchIconWidth = getSearchIcon(SearchActionBar.this).getWidth();

            halfWidth = searchWidth / 2;

            // Only the empty shrunk box shows until scrolling brings it to full scale.
            getClearIcon(SearchActionBar.this).setVisibility(View.INVISIBLE);
            getSearchInput(SearchActionBar.this).setVisibility(View.INVISIBLE);
            getLeftSearchIcon(SearchActionBar.this).setVisibility(View.INVISIBLE);

            // Copies of the box children are inflated with layout params from the content view but
            // are not attached here.
            leftIconCopy = (ImageView) LayoutInflater.from(getContext(owner)).inflate(R.layout.david_action_bar_left_search, getContentView(owner), false);
            inputCopy = (EditText) LayoutInflater.from(getContext(owner)).inflate(R.layout.david_action_bar_search_input_edit, getContentView(owner), false);
            clearIconCopy = (ImageView) LayoutInflater.from(getContext(owner)).inflate(R.layout.david_action_bar_right_clear, getContentView(owner), false);

            // Stores the bar's on-screen bounds for placing the copies.
            visibleRect = new Rect();
            owner.getActionBarView().getGlobalVisibleRect(visibleRect);
            getSearchInputContainer(SearchActionBar.this).setOnClickListener(clickListener);

            // Removed here so it runs only once.
            owner.getActionBarView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        /**
         * Stored so onScrolled can tell user and fling scrolling from idle.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            super.onScrollStateChanged(recyclerView, newState);
            scrollState = newState;
        }

        /**
         * Adds dy to the distance and clamps it at 0. At 0 it restores title mode; up to the
         * threshold it fades and scales the box by percent; beyond it, the box finishes growing to
         * full scale.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                scrollDistance += dy;

                scrollDistance = scrollDistance < 0 ? 0 : scrollDistance;
                // At the top the box goes back to title mode and stops taking clicks.
                if (scrollDistance == 0) {//初始状态
                    showTitleMode();
                    getSearchInputContainer(SearchActionBar.this).setClickable(false);
                } else {
                    if (getSearchInputContainer(SearchActionBar.this).getVisibility() != View.VISIBLE) {
                        getSearchInputContainer(SearchActionBar.this).setVisibility(View.VISIBLE);
                        getSearchInputContainer(SearchActionBar.this).setClickable(true);
                    }
                }

                // Past the threshold the children are shown but made non-focusable, so a tap on
                // the input goes to the click listener instead of starting editing.
                if (scrollDistance > threshold) {//滑动区域到达边界之后,所有的图都设置为我们想要的样子
                    if (getLeftSearchIcon(SearchActionBar.this).getVisibility() != View.VISIBLE) {
                        getClearIcon(SearchActionBar.this).setVisibility(View.VISIBLE);
                        getSearchInput(SearchActionBar.this).setVisibility(View.VISIBLE);
                        getLeftSearchIcon(SearchActionBar.this).setVisibility(View.VISIBLE);
                        getSearchInput(SearchActionBar.this).setFocusable(false);
                        getSearchInput(SearchActionBar.this).setFocusableInTouchMode(false);
                        getSearchInput(SearchActionBar.this).setOnClickListener(clickListener);
                    }

                    // Any scale below 1 is finished by an animation over the remaining distance;
                    // the end callback leaves searching false.
                    if (Float.compare(getSearchInputContainer(SearchActionBar.this).getScaleX(), 1F) < 0) {
                        getSearchIcon(SearchActionBar.this).setVisibility(View.GONE);
                        startScaleAnimation(SearchActionBar.this, getSearchInputContainer(SearchActionBar.this).getScaleX(), new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationCancel(Animator animation) {
                                super.onAnimationCancel(animation);
                                setAnimating(SearchActionBar.this, false);
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                setAnimating(SearchActionBar.this, true);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                getSearchInputContainer(SearchActionBar.this).setAlpha(1.0f);
                                getTitleView(SearchActionBar.this).setAlpha(1.0f);
                                getSearchIcon(SearchActionBar.this).setAlpha(1.0f);
                                getSearchIcon(SearchActionBar.this).setTranslationX(0);
                                getSearchInput(SearchActionBar.this).setFocusable(false);
                                getSearchInput(SearchActionBar.this).setFocusableInTouchMode(false);
                                setSearching(SearchActionBar.this, false);
                                setAnimating(SearchActionBar.this, false);
                            }
                        });
                    } else {
                        // Already at full scale, so only the values are set.
                        getSearchInputContainer(SearchActionBar.this).setScaleX(1.0f);
                        getSearchInputContainer(SearchActionBar.this).setAlpha(1.0f);
                    }
                } else { // 滑动有效区域范围内动画变化
                    // Example: threshold 300 and distance 150 give percent 0.5.
                    float percent = (float) scrollDistance / threshold;

                    getSearchInputContainer(SearchActionBar.this).setAlpha(percent);

                    if (getSearchIcon(SearchActionBar.this).getVisibility() != View.VISIBLE) {
                        getSearchIcon(SearchActionBar.this).setVisibility(View.VISIBLE);
                    }

                    // The box follows percent only once it passes the initial scale; with scale
                    // 0.159 and percent 0.1, the box stays shrunk and the icon is not moved.
                    if (percent > scale) {
                        getSearchInputContainer(SearchActionBar.this).setScaleX(percent);
                        // Keeps the icon beside the box's growing left edge: width 904, scale 0.5
                        // and icon 144 give -452 + 144 = -308, while min(…, 0) prevents a
                        // rightward shift.
                        getSearchIcon(SearchActionBar.this).setTranslationX(Math.min(-searchWidth * getSearchInputContainer(SearchActionBar.this).getScaleX() + searchIconWidth, 0));
                    } else {
                        getSearchIcon(SearchActionBar.this).setTranslationX(0f);
                    }

                    // The icon fades twice as fast as the box appears: percent 0.25 gives alpha
                    // 0.5, and 0.5 or more gives 0.
                    getSearchIcon(SearchActionBar.this).setAlpha(Math.max(1 - 2 * percent, 0));

                    // Beyond half the icon is fully transparent, so its offset is reset.
                    if (percent > .5) {
                        getSearchIcon(SearchActionBar.this).setTranslationX(0f);
                    }
                    // At exactly full scale the children appear, non-focusable and wired to the
                    // click listener; below full scale they are hidden again.
                    if (Float.compare(getSearchInputContainer(SearchActionBar.this).getScaleX(), 1F) == 0) {
                        if (getLeftSearchIcon(SearchActionBar.this).getVisibility() != View.VISIBLE) {
                            getClearIcon(SearchActionBar.this).setVisibility(View.VISIBLE);
                            getSearchInput(SearchActionBar.this).setVisibility(View.VISIBLE);
                            getLeftSearchIcon(SearchActionBar.this).setVisibility(View.VISIBLE);
                            getSearchInput(SearchActionBar.this).setFocusable(false);
                            getSearchInput(SearchActionBar.this).setFocusableInTouchMode(false);
                            getSearchInput(SearchActionBar.this).setOnClickListener(clickListener);
                            removeLeftIconFromWindow();
                        }
                    } else if (Float.compare(getSearchInputContainer(SearchActionBar.this).getScaleX(), 1F) < 0 && getLeftSearchIcon(SearchActionBar.this).getVisibility() == View.VISIBLE) {
                        getClearIcon(SearchActionBar.this).setVisibility(View.INVISIBLE);
                        getSearchInput(SearchActionBar.this).setVisibility(View.INVISIBLE);
                        getLeftSearchIcon(SearchActionBar.this).setVisibility(View.INVISIBLE);
                    }
                    // The title fades out as the box fades in: percent 0.5 gives title alpha 0.5.
                    getTitleView(SearchActionBar.this).setAlpha(1 - percent);
                }
            }
        }

        private void addClearIconToWindow() {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getSearchInputContainer(SearchActionBar.this).getLayoutParams();
            int width = getClearIcon(SearchActionBar.this).getDrawable().getIntrinsicWidth();
            int height = getClearIcon(SearchActionBar.this).getDrawable().getIntrinsicHeight();
            clearIconCopy.setX(visibleRect.right - width - layoutParams.rightMargin);
            clearIconCopy.setY(visibleRect.top + visibleRect.bottom >> 1 - height >> 1);
            ((ViewGroup) ((Activity) getContext(owner)).getWindow().getDecorView()).addView(clearIconCopy);
        }

        private void addLeftIconToWindow() {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getSearchInputContainer(SearchActionBar.this).getLayoutParams();
            int height = getLeftSearchIcon(SearchActionBar.this).getDrawable().getIntrinsicHeight();
            leftIconCopy.setX(layoutParams.leftMargin + visibleRect.left + backIconWidth);
            leftIconCopy.setY((visibleRect.top + visibleRect.bottom >> height + 1) >> 1);
            ((ViewGroup) ((Activity) getContext(owner)).getWindow().getDecorView()).addView(leftIconCopy);
        }

        private void removeLeftIconFromWindow() {
            ((ViewGroup) ((Activity) getContext(owner)).getWindow().getDecorView()).removeView(leftIconCopy);
        }

    }

    /**
     * Static entry used by the inner classes; it does nothing while another scale animation is
     * running.
     */
    public static void startScaleAnimation(SearchActionBar actionBar, float start, Animator.AnimatorListener listener) {
        actionBar.animateScaleX(start, listener);
    }


    /**
     * Static accessors through which the inner classes read and set the bar's private fields.
     */
    private static LinearLayout getSearchInputContainer(SearchActionBar actionBar) {
        return actionBar.searchInputContainer;
    }

    private static TextView getTitleView(SearchActionBar actionBar) {
        return actionBar.titleView;
    }

    private static ImageView getSearchIcon(SearchActionBar actionBar) {
        return actionBar.searchIcon;
    }

    private static ImageView getBackIcon(SearchActionBar actionBar) {
        return actionBar.backIcon;
    }

    private static EditText getSearchInput(SearchActionBar actionBar) {
        return actionBar.searchInput;
    }

    private static ViewGroup getContentView(SearchActionBar actionBar) {
        return actionBar.contentView;
    }

    private static Context getContext(SearchActionBar actionBar) {
        return actionBar.context;
    }


    private static ImageView getRightButtonIcon(SearchActionBar actionBar) {
        return actionBar.rightButtonIcon;
    }

    /**
     * Enters search state without animation or listener calls.
     */
    private static void showSearchViewsOf(SearchActionBar actionBar) {
        actionBar.showSearchViews();
    }

    private static ImageView getLeftSearchIcon(SearchActionBar actionBar) {
        return actionBar.leftSearchIcon;
    }

    /**
     * Writes the flag directly, without collapsing or changing any views.
     */
    private static void setSearching(SearchActionBar actionBar, boolean searching) {
        actionBar.searching = searching;
    }

    /**
     * Returns the value just stored.
     */
    private static boolean setAnimating(SearchActionBar actionBar, boolean animating) {
        actionBar.animating = animating;
        return actionBar.animating;
    }

    private static boolean setBackAnimates(SearchActionBar actionBar, boolean backAnimates) {
        actionBar.backAnimates = backAnimates;
        return actionBar.backAnimates;
    }

    private static ActionBarListener getListener(SearchActionBar actionBar) {
        return actionBar.listener;
    }

    private static int getSearchWidth(SearchActionBar actionBar) {
        return actionBar.measureSearchWidth();
    }

    private static ImageView getClearIcon(SearchActionBar actionBar) {
        return actionBar.clearIcon;
    }

    /**
     * Restores full alpha and zero offset, makes the input focusable and marks search as active,
     * but changes no visibility.
     */
    private void showSearchViews() {
        searchInputContainer.setAlpha(1.0f);
        titleView.setAlpha(1.0f);
        searchIcon.setAlpha(1.0f);
        searchIcon.setTranslationX(0);

        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);

        searching = true;
    }

    /**
     * Animates the container's scaleX property by name to 1 with its own animator, so the shared
     * onAnimation* callbacks do not run. The duration scales with the distance left: start 0.4
     * gives 300 × 0.6 = 180 ms.
     */
    private void animateScaleX(float start, Animator.AnimatorListener listener) {
        if (!animating) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(searchInputContainer, "scaleX", start, 1f).setDuration((long) (ANIMATION_DURATION * (1 - start)));
            animator.addListener(listener);
            animator.start();
            animating = true;
        }
    }

    /**
     * Handles taps on the scroll-driven box and on its input; it does nothing until an
     * ActionBarListener is set.
     */
    private class SearchClickListener implements View.OnClickListener {

        public SearchClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (getListener(SearchActionBar.this) != null) {
                //缩放比例
                float percent = getSearchInputContainer(SearchActionBar.this).getScaleX();
                // A box already at full scale opens at once with backAnimates false, so a later
                // back uses onBackWithOutAnimation.
                if (percent >= 1f) {
                    showSearchViewsOf(SearchActionBar.this);
                    setBackAnimates(SearchActionBar.this, false);
                    getListener(SearchActionBar.this).onSearchEditTextShow(getSearchInput(SearchActionBar.this));
                    return;
                } else {
                    // A partly grown box first animates to full scale; its end callback enters
                    // search, shows the children and reports the box as shown.
                    startScaleAnimation(SearchActionBar.this, percent, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            setAnimating(SearchActionBar.this, false);
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            setAnimating(SearchActionBar.this, true);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            showSearchViewsOf(SearchActionBar.this);

                            // After the tap-driven animation, back during search collapses with
                            // animation again.
                            setBackAnimates(SearchActionBar.this, true);
                            getLeftSearchIcon(SearchActionBar.this).setVisibility(View.VISIBLE);
                            getSearchInput(SearchActionBar.this).setVisibility(View.VISIBLE);
                            getClearIcon(SearchActionBar.this).setVisibility(View.VISIBLE);
                            getListener(SearchActionBar.this).onSearchEditTextShow(getSearchInput(SearchActionBar.this));
                            setAnimating(SearchActionBar.this, false);
                        }
                    });
                }
            }
        }
    }

}
