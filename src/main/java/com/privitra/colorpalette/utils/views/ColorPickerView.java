/*
 * Draws a saturation-value picker for one hue as a rounded rectangle: white at the top-left, the
 * pure hue at the top-right and black along the bottom. setHue stores the hue and invalidates, and
 * onDraw rebuilds the shaders from the current size and hue on every pass.
 */
package com.privitra.colorpalette.utils.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ColorPickerView extends View {


    int strokeWidth = 1;
    int cornerRadius = 30;
    Shader verticalShader;
    Shader horizontalShader;


    Paint borderPaint;
    Paint fillPaint;
    /**
     * Saturation and value stay 1, so HSVToColor yields the fully saturated, full-brightness color
     * of the hue in hsv[0].
     */
    float[] hsv = {1.0F, 1.0F, 1.0F};


    public ColorPickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (borderPaint==null){
            borderPaint = new Paint();
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStrokeWidth(strokeWidth);
        }

        if (fillPaint==null)fillPaint = new Paint();

        int color = Color.HSVToColor(hsv);

        // Multiplying a top-to-bottom white-to-black gradient by a left-to-right white-to-hue
        // gradient gives the two-dimensional field; for example, the bottom row is black for any
        // hue because the vertical gradient is black there.
        verticalShader = new LinearGradient(0, 0, 0, getMeasuredHeight(), Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        horizontalShader = new LinearGradient(0, 0, getMeasuredWidth(), 0, Color.WHITE, color, Shader.TileMode.CLAMP);
        ComposeShader composeShader = new ComposeShader(verticalShader, horizontalShader, PorterDuff.Mode.MULTIPLY);

        fillPaint.setShader(composeShader);

        // Inset by the stroke width so the white border stays inside the view bounds.
        RectF rectF = new RectF(strokeWidth,strokeWidth,getMeasuredWidth()-strokeWidth,getMeasuredHeight()-strokeWidth);

        canvas.drawRoundRect(rectF,cornerRadius,cornerRadius,fillPaint);
        canvas.drawRoundRect(rectF,cornerRadius,cornerRadius,borderPaint);

        setLayerType(View.LAYER_TYPE_SOFTWARE,fillPaint);
    }

    /**
     * hue is in degrees, 0 to 360, as Color.HSVToColor expects. invalidate redraws with the
     * new gradient.
     */
    public void setHue(float hue) {
        this.hsv[0] = hue;
        invalidate();
    }
}
