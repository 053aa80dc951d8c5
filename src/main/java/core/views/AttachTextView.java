package core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import core.support.R;
import core.utils.StringUtils;

/**
 * A TextView extension which pre/postAppends another text before/after the original text.
 */
public class AttachTextView extends AppCompatTextView {

    private CharSequence preText;
    private CharSequence postText;
    private CharSequence originalText;

    public AttachTextView(Context context) {
        super(context);
    }

    public AttachTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AttachTextView_Attrs);
        preText = typedArray.getString(R.styleable.AttachTextView_Attrs_attach_textview_pre_text);
        postText = typedArray.getString(R.styleable.AttachTextView_Attrs_attach_textview_post_text);
        typedArray.recycle();

        // The super constructor already sent the XML text through the setText override, so
        // originalText holds it, but the affixes were still unread then. Calling setText again
        // shows that text with the affixes. The affix fields must stay without initializers,
        // because Java runs initializers after super() and would overwrite what that call stored.
        setText(originalText);
    }

    /**
     * SetPreAppendText of this TextView.Removes the view's previous pre append text and
     * replace it with provided one.
     *
     * @param preText Text to set as the content of this TextView's left
     * @attr ref core.support.R.styleable#AttachTextView_Attrs_attach_textview_pre_text
     */
    public final void setPreAppendText(CharSequence preText) {
        this.preText = preText;
        setText(originalText);
    }


    /**
     * SetPostAppendText of this TextView.Removes the view's previous  post append text and
     * replace it with provided one.
     *
     * @param postText Text to set as the content of this TextView's right
     * @attr ref core.support.R.styleable#AttachTextView_Attrs_attach_textview_post_text
     */
    public final void setPostAppendText(CharSequence postText) {
        this.postText = postText;
        setText(originalText);
    }

    /**
     * The unaffixed text is stored before the affixes are added. This lets setPreAppendText and
     * setPostAppendText rebuild from the raw text instead of affixing an already affixed one. For
     * example, pre "$", text "5" and post " USD" show "$5 USD".
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        originalText = text;
        super.setText(applyAffixes(text), type);
    }

    /**
     * Applies the affixes to the given text.
     */
    private CharSequence applyAffixes(CharSequence text) {
        // When both affixes are empty, the given CharSequence is passed on unchanged. Otherwise
        // the result is a plain String from StringBuilder, so spans in the text are not kept.
        boolean texts = StringUtils.isEmpty(preText) && StringUtils.isEmpty(postText);
        if (!texts) {
            StringBuilder sb = new StringBuilder();
            StringUtils.appendIfNotEmpty(sb, preText);
            StringUtils.appendIfNotEmpty(sb, text);
            StringUtils.appendIfNotEmpty(sb, postText);
            return sb.toString();
        } else {
            return text;
        }
    }
}
