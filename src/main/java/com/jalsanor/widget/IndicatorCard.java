/*
 * Shows a titled card of name and value rows, with names stacked in a left column and values in a
 * right column. The constructor reads the XML attributes first and then builds the title view and
 * the two columns from those fields. Rows come from two places, and both add to the same pair of
 * columns. setReportParams clears the columns and turns each header data entry of a
 * ReportDetailBean into a row. addRow appends a single row directly. Values from a report are
 * printed with at most two decimals.
 */
package com.jalsanor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;


import com.en.jalsanor.R;
import com.jalsanor.bean.ReportDetailBean;
import com.jalsanor.utils.DensityUtils;

import java.util.List;
import java.util.Locale;

public class IndicatorCard extends LinearLayout {

    private String title;
    private int titleColor;
    private int titleGravity;
    private int titleStyle;    // textStyle, 0: normal, 1: bold, 2: italic, 3: bold_italic

    /**
     * Read from the valueMargin attribute, defaulting to 8dp converted to pixels.
     */
    private float contentPadding;
    /**
     * Width inside the horizontal padding, refreshed on every measure pass.
     */
    private float contentWidth;

    private float itemSpacing;
    private float rowSpacing;

    /**
     * Line limits from attributes, defaulting to 3 for headers and 5 for values.
     */
    private int headerMaxLines, valueMaxLines;

    private Paint textPaint;

    private TextView titleView;
    /**
     * Every row adds one view to each column, so the columns keep equal child counts and pair up
     * by index.
     */
    private LinearLayout leftColumn, rightColumn;

    private Context context;

    // report data
    private ReportDetailBean reportDetail;
    private int detailIndex;

    public IndicatorCard(Context context) {
        this(context, null);
    }

    public IndicatorCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes must run before initView, because buildColumns copies the title text, color,
     * style and gravity fields into the title view.
     */
    public IndicatorCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before readAttributes, whose dp-to-pixel defaults read this field.
        this.context = context;
        readAttributes(attrs);
        initView();
    }


    private void readAttributes(AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, each lookup below falls back to
        // its default.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.IndicatorCard);

        title = array.getString(R.styleable.IndicatorCard_indicator_title);
        titleColor = array.getColor(R.styleable.IndicatorCard_indicator_titleColor, getResources().getColor(R.color.black));
        titleGravity = array.getInt(R.styleable.IndicatorCard_indicator_titleGravity, Gravity.CENTER_HORIZONTAL);
        titleStyle = array.getInt(R.styleable.IndicatorCard_indicator_titleStyle, Typeface.NORMAL);
        contentPadding = array.getDimension(R.styleable.IndicatorCard_indicator_valueMargin, DensityUtils.dpToPxF(context, 8));

        headerMaxLines = array.getInt(R.styleable.IndicatorCard_indicator_headerMaxLines, 3);
        valueMaxLines = array.getInt(R.styleable.IndicatorCard_indicator_valueMaxLines, 5);
        itemSpacing = array.getDimension(R.styleable.IndicatorCard_indicator_horizontalSpacing, DensityUtils.dpToPxF(context, 5));
        rowSpacing = array.getDimension(R.styleable.IndicatorCard_indicator_verticalSpacing, DensityUtils.dpToPxF(context, 5));

        // The array goes back to the system, so it must not be read after this.
        array.recycle();
    }

    /**
     * Does nothing until a report is set. Otherwise it removes all rows and adds one row per
     * header data entry, in list order.
     */
    private void populateReport(){
        if(reportDetail == null)
            return;

        clearColumns();

        List<ReportDetailBean.HeaderBean.DataBean> mDataBean = reportDetail.getHeader().getData();
        for (int i = 0; i < mDataBean.size(); i++) {
            // Each value string is parsed and reformatted, e.g. "12.50" becomes "12.5". A null or
            // non-numeric value makes parseFloat throw, which ends the loop.
            String valueS = formatValue(Float.parseFloat(mDataBean.get(i).getValue()));
            int color = Color.BLACK;
            // A missing color keeps black. A present one must be a form Color.parseColor accepts,
            // such as "#RRGGBB", or it throws.
            if(mDataBean.get(i).getColor() != null){
                color = Color.parseColor(mDataBean.get(i).getColor());
            }

            addRow(mDataBean.get(i).getName(), ""+valueS, color);
        }
    }

    private void initView() {
        setOrientation(VERTICAL);
        buildColumns();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Adds two children to this vertical layout: the title with 8dp margins on every side, then a
     * horizontal row holding the left and right columns.
     */
    private void buildColumns(){
        // title
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTypeface(Typeface.defaultFromStyle(titleStyle));
        titleView.setGravity(titleGravity);

        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int margin = DensityUtils.dpToPx(context, 8f);
        titleParams.setMargins(margin, margin, margin, margin);
        titleView.setLayoutParams(titleParams);
        this.addView(titleView);

        // content
        LayoutParams parentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        parentParams.setMargins(DensityUtils.dpToPx(context, 2f), 0, DensityUtils.dpToPx(context, 2f), 0);

        //left
        leftColumn = new LinearLayout(context);
        leftColumn.setLayoutParams(parentParams);
        leftColumn.setGravity(Gravity.LEFT);
        leftColumn.setOrientation(LinearLayout.VERTICAL);

        //right
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.setMargins(0, 0, DensityUtils.dpToPx(context, 2f), 0);

        rightColumn = new LinearLayout(context);
        rightColumn.setLayoutParams(rightParams);
        rightColumn.setOrientation(LinearLayout.VERTICAL);
        rightColumn.setGravity(Gravity.RIGHT);

        LinearLayout parentLayout = new LinearLayout(context);
        parentLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        parentLayout.setOrientation(HORIZONTAL);
        parentLayout.addView(leftColumn);
        parentLayout.addView(rightColumn);

        this.addView(parentLayout);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // E.g. 400px measured with 16px padding on each side gives 368.
        contentWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
    }

    /**
     * Replaces the report and rebuilds the rows at once. Passing null leaves the existing rows
     * alone, because populateReport returns early.
     */
    public void setReportParams(ReportDetailBean reportDetail){
        this.reportDetail = reportDetail;

        populateReport();
    }

    public void setTitle(String title) {
        this.title = title;
        // titleView always exists here, since the constructor builds it.
        titleView.setText(this.title);
    }

    /**
     * add a row with normal color
     *
     * @param indicator data indicator name
     * @param value     data value
     */
    public void addRow(String indicator, String value) {
        this.addRow(indicator, value, Color.BLACK);
    }

    private void clearColumns(){
        leftColumn.removeAllViews();
        rightColumn.removeAllViews();
    }

    /**
     * add a row with customized color
     *
     * @param indicator data indicator name
     * @param value     data value
     * @param color     font color
     */
    public void addRow(String indicator, String value, @ColorInt int color) {
        // Both views share one params object with 5dp margins, so a name and its value line up as
        // long as the value fits on one line.
        MarqueTextView indicatorTv = new MarqueTextView(context);
        TextView valueTv = new TextView(context);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int margin = DensityUtils.dpToPx(context, 5f);
        params.setMargins(margin, margin, margin, margin);

        indicatorTv.setTextColor(color);
        indicatorTv.setText(indicator);
        indicatorTv.setGravity(Gravity.LEFT);
        indicatorTv.setLayoutParams(params);
        // Single line with an endless marquee (repeat limit -1). MarqueTextView reports itself
        // focused while its marquee flag is on, so long names scroll without real focus.
        indicatorTv.setFocusable(true);
        indicatorTv.setSingleLine(true);
        indicatorTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        indicatorTv.setMarqueeRepeatLimit(-1);
        indicatorTv.setMarqueeEnable(true);

        valueTv.setTextColor(color);
        valueTv.setText(value);
        valueTv.setGravity(Gravity.RIGHT);
        valueTv.setLayoutParams(params);

        // Adding to both columns together keeps each name at the same index as its value.
        leftColumn.addView(indicatorTv);
        rightColumn.addView(valueTv);
    }

    /**
     * Drops needless decimals. 5.0 gives "5", and 2.5 gives "2.5" because rounding it to one
     * decimal returns the same float; 3.14159 gives "3.14". Locale.ENGLISH keeps the dot separator
     * that parseFloat needs to read the string back. A value beyond int range fails the first
     * test, because the cast clamps.
     */
    private String formatValue(float value){
        int intValue = (int)value;
        if(intValue == value)
            return String.valueOf(intValue);

        float one = Float.parseFloat(String.format(Locale.ENGLISH, "%.1f", value));
        if(one == value)
            return String.valueOf(one);

        return String.format(Locale.ENGLISH, "%.2f", value);
    }
}
