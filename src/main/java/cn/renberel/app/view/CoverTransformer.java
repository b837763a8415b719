/*
 * Gives ViewPager pages a cover-flow look: each page whose position lies in [-1, 1] is rotated
 * around the Y axis, shrunk, tinted and shifted sideways. Each effect runs only when its
 * constructor amount is non-zero. ViewPager calls transformPage for each attached page whenever
 * scrolling changes, and the single shared GradientBuilder is reconfigured and read within each
 * call. Pages outside [-1, 1] are left untouched, so they keep whatever properties were last set
 * on them.
 */
package cn.renberel.app.view;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

public class CoverTransformer implements ViewPager.PageTransformer {

    public static final String TAG = "CoverTransformer";

    public static final float DEFAULT_SCALE = 0.3f;
    public static final float FULL_SCALE = 1.0f;
    public static final float NO_OFFSET = 0.0f;
    public static final float MAX_TRANSLATION = 50;

    public float scaleAmount = NO_OFFSET;
    private float translationFactor = NO_OFFSET;
    private float translationLimit = NO_OFFSET;
    private float unusedOffset = NO_OFFSET;
    private float rotationAngle = NO_OFFSET;

    private GradientBuilder gradientBuilder;

    private ViewPager viewPager;


    public CoverTransformer(float scaleAmount, float translationFactor, float translationLimit, float rotationAngle, ViewPager viewPager) {
        this.scaleAmount = scaleAmount;
        this.translationFactor = translationFactor;
        this.translationLimit = translationLimit;
        this.rotationAngle = rotationAngle;
        this.gradientBuilder = new GradientBuilder();
        this.viewPager = viewPager;
    }


    @Override
    public void transformPage(View page, float position) {

        if (position >= -1 && position <= 1){
            if (this.rotationAngle != 0) {

                // The angle grows linearly with distance from the centre and is capped at
                // rotationAngle. For example, angle 30 at position -0.5 gives 15 and keeps its
                // sign, while position 0.5 gives -15, so pages on the two sides turn in mirrored
                // directions.
                float moveAmount = Math.min(this.rotationAngle, Math.abs(this.rotationAngle * position));

                if (position < 0) {
                    moveAmount *= 1;
                } else {
                    moveAmount *= -1;
                }

                page.setRotationY(moveAmount);
            }

            if (this.scaleAmount != NO_OFFSET) {

                float scaleFactor =  1.0f;

                Log.d("测试", "transformPage: " + position);

                if (position >= -1 && position <= 1) {
                    // Scale falls linearly from 1 at the centre. With scaleAmount 0.3, a page at
                    // ±0.5 is drawn at 0.85 and a page at ±1 at 0.7.
                    scaleFactor = FULL_SCALE - Math.abs(this.scaleAmount * position);
                }

                page.setScaleY(scaleFactor);
                page.setScaleX(scaleFactor);
            }

            // Truncating |position| gives 0 for every page strictly inside (-1, 1) and 1 only at
            // exactly ±1. The fraction below is therefore |position| (e.g. -0.4 gives 0.4), except
            // at the edges, where it drops to 0.
            int page_position = (int) Math.abs(position);

            if (position >= -1 && position <= 1) {

                if (position <= 0) {

                    this.gradientBuilder
                            .setStartColor(Color.WHITE)
                            .setEndColor(Color.parseColor("#F6FCFF"))
                            .setFraction(Math.abs(position) - page_position);

                } else {
                    this.gradientBuilder
                            .setStartColor(Color.WHITE)
                            .setEndColor(Color.parseColor("#F6FCFF"))
                            .setFraction(Math.abs(position) - page_position);


                }
                page.setBackgroundColor(gradientBuilder.getBlendedColor());
            } else {
                page.setBackgroundColor(Color.WHITE);
            }
            // At exactly ±1 the fraction above is 0, which would blend to plain white, so the page
            // is set straight to the end colour instead. The centred page at position 0 keeps
            // white.
            if ((Math.abs(position) - page_position) == 0.0f && position != 0) {
                page.setBackgroundColor(Color.parseColor("#F6FCFF"));
            }
            // 移动两侧的item，实现moving cover的效果
            if (translationFactor != NO_OFFSET) {

                float moveFactor = position * this.translationFactor;

                if (translationLimit != NO_OFFSET) {

                    // move by at most MAX_TRANSLATION px
                    float secondaryTranslation = Math.abs(translationLimit * position);

                    // The extra shift grows with |position| but is capped at MAX_TRANSLATION px,
                    // then takes the sign of position. For example, factor 200, limit 120 and
                    // position -0.5 give -100 plus -50 (60 clamped to 50), so the total is -150.
                    float amount = clamp(secondaryTranslation, NO_OFFSET, MAX_TRANSLATION);
                    if (position > 0) {
                        amount *= 1;
                    } else {
                        amount *= -1;
                    }
                    moveFactor += amount;
                }
                page.setTranslationX(moveFactor);
            }

        }

    }

    /**
     * Mutable helper holding a start colour, an end colour and a fraction, set through chained
     * setters and read by the getters below; the fraction is not range-checked.
     */
    public class GradientBuilder
    {
        private int startColor;
        private int endColor;
        private float fraction;
        public GradientBuilder setStartColor(int startColor) {
            this.startColor = startColor;
            return this;
        }
        public GradientBuilder setEndColor(int endColor) {
            this.endColor = endColor;
            return this;
        }
        public GradientBuilder setStartColor(String startColor) {
            this.startColor = Color.parseColor(startColor);
            return this;
        }

        public GradientBuilder setEndColor(String endColor) {
            this.endColor = Color.parseColor(endColor);
            return this;
        }

        public GradientBuilder fromWhiteTo(int untiColor) {
            this.setStartColor(Color.WHITE);
            this.setEndColor(untiColor);
            return this;
        }
        public GradientBuilder fromColorToBlack(int fromColor) {
            this.setStartColor(fromColor);
            this.setEndColor(Color.BLACK);
            return this;
        }
        public GradientBuilder setFraction(float fraction) {
            this.fraction = fraction;
            return this;
        }
        /**
         * Interpolates each RGB channel from the start colour (fraction 0) to the end colour
         * (fraction 1). The cast truncates toward zero, so a channel going from 255 to 100 at
         * fraction 0.25 gives 255 + (int)(-38.75) = 217. Alpha is dropped, so the result is
         * opaque.
         */
        public int getBlendedColor() {
            int redTo = Color.red(startColor);
            int greenTo = Color.green(startColor);
            int blueTo = Color.blue(startColor);

            int redFrom = Color.red(endColor);
            int greenFrom = Color.green(endColor);
            int blueFrom = Color.blue(endColor);

            return Color.rgb(
                    redTo + (int) ((redFrom - redTo) * fraction),
                    greenTo + (int) ((greenFrom - greenTo) * fraction),
                    blueTo + (int) ((blueFrom - blueTo) * fraction)
            );
        }

        /**
         * Same interpolation measured from the end colour: fraction 0 yields the end colour and 1
         * the start colour. Here truncation leans toward the end colour, e.g. 100 toward 255 at
         * 0.25 gives 138.
         */
        public int getReverseBlendedColor() {
            int redTo = Color.red(startColor);
            int greenTo = Color.green(startColor);
            int blueTo = Color.blue(startColor);

            int redFrom = Color.red(endColor);
            int greenFrom = Color.green(endColor);
            int blueFrom = Color.blue(endColor);

            return Color.rgb(
                    redFrom - (int) ((redFrom - redTo) * fraction),
                    greenFrom - (int) ((greenFrom - greenTo) * fraction),
                    blueFrom - (int) ((blueFrom - blueTo) * fraction)
            );
        }

        /**
         * Masks off alpha and formats the remaining 24 bits as uppercase "#RRGGBB", zero-padded to
         * six digits.
         */
        public String getReverseBlendedHex() {
            String hexColor = String.format("#%06X", (0xFFFFFF & this.getReverseBlendedColor()));

            return hexColor;
        }

        public String getBlendedHex() {
            String hexColor = String.format("#%06X", (0xFFFFFF & this.getBlendedColor()));

            return hexColor;
        }
    }

    /**
     * Bounds source to [min, max]; if min exceeds max, the result is max.
     */
    public static float clamp(float source, float min, float max) {
        return Math.min(max, Math.max(min, source));
    }


}
