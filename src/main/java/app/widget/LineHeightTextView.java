/*
 * Text view that sets its line height from a text appearance style. The constructor wraps the
 * context, then reads the view's attributes. A line height given directly on the view or its style
 * takes priority, so the appearance value is applied only when none is given. All of this is
 * skipped when a feature flag is off. setTextAppearance applies the line height of the new
 * appearance the same way.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.ResourceFlags;
import app.resources.ResourceIds;
import app.theme.StyleContextWrapper;
import app.util.DimensionReader;
import app.util.FeatureFlags;

public class LineHeightTextView extends AppCompatTextView {
	/**
	 * Uses the platform textViewStyle as the default style attribute.
	 */
	public LineHeightTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	/**
	 * Reads the primary line height attribute from the style, falling back to the second one. The
	 * array is recycled before setLineHeight, and a negative result leaves the current line height
	 * unchanged.
	 */
	private void applyLineHeight(Resources.Theme theme, int resourceId) {
		TypedArray a = theme.obtainStyledAttributes(resourceId, ResourceIds.LINE_HEIGHT_TEXT_VIEW_STYLE);
		int v = readFirstValidDimension(getContext(), a,
			ResourceIds.LINE_HEIGHT_ATTR_PRIMARY,
			ResourceIds.LINE_HEIGHT_ATTR_FALLBACK);
		a.recycle();
		if (v >= 0) {
			setLineHeight(v);
		}
	}

	private static boolean isLineHeightEnabled(Context context) {
		return FeatureFlags.isEnabled(context, ResourceFlags.LINE_HEIGHT_ENABLED, true);
	}

	/**
	 * Returns the text appearance resource id found in the attributes or default style, or -1 when
	 * none is set.
	 */
	private static int findLineHeightAttr(Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TypedArray a = theme.obtainStyledAttributes(attrs, ResourceIds.LINE_HEIGHT_STYLEABLE, defStyleAttr, defStyleRes);
		int resourceId = a.getResourceId(ResourceIds.LINE_HEIGHT_RES_ID, -1);
		a.recycle();
		return resourceId;
	}

	private void readLineHeightAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		Context context = getContext();
		// Returning here leaves the line height to the base text view.
		if (!isLineHeightEnabled(context)) {
			return;
		}
		Resources.Theme theme = context.getTheme();
		// An explicit line height on the view wins, so the appearance is not consulted.
		if (hasLineHeightAttr(context, theme, attrs, defStyleAttr, defStyleRes)) {
			return;
		}
		int styleResId = findLineHeightAttr(theme, attrs, defStyleAttr, defStyleRes);
		if (styleResId != -1) {
			applyLineHeight(theme, styleResId);
		}
	}

	/**
	 * Tries each index in turn and stops at the first non-negative pixel value. For example, if
	 * the first is absent (-1) and the second is 24, the result is 24. With no indices the result
	 * is -1.
	 */
	private static int readFirstValidDimension(Context context, TypedArray a, int... indices) {
		int v = -1;
		for (int i = 0; i < indices.length && v < 0; i++)
			v = DimensionReader.readDimensionPixels(context, a, indices[i], -1);
		return v;
	}

	private static boolean hasLineHeightAttr(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TypedArray a = theme.obtainStyledAttributes(attrs, ResourceIds.LINE_HEIGHT_STYLEABLE, defStyleAttr, defStyleRes);
		int v = readFirstValidDimension(context, a,
			ResourceIds.LINE_HEIGHT_OVERRIDE,
			ResourceIds.LINE_HEIGHT_OVERRIDE_FALLBACK);
		a.recycle();
		// Only the -1 default counts as absent.
		return v != -1;
	}

	@Override
	public void setTextAppearance(Context context, int resId) {
		super.setTextAppearance(context, resId);
		// Checks the flag against the context passed in, then applies the line height of the newly
		// set appearance after the base class has applied the rest of it.
		if (isLineHeightEnabled(context)) {
			applyLineHeight(context.getTheme(), resId);
		}
	}

	public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		// The context must be wrapped before super runs, because the base class reads its
		// attributes during construction.
		super(StyleContextWrapper.wrapContext(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
		// Runs after super because it reads attributes through getContext; defStyleRes is 0, as in
		// the wrap above.
		readLineHeightAttrs(attrs, defStyleAttr, 0);
	}
}
