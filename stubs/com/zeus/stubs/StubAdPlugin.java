package com.zeus.stubs;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zeus.ads.api.banner.IBannerAdListener;
import com.zeus.ads.api.plugin.AdPlatform;
import com.zeus.ads.api.plugin.IAdPlugin;

/**
 * Stand-in for an ad network (registered in META-INF/services): a plain blue bar with the word
 * "AD" and a "×", added to the activity's content at the given gravity. A tap on the bar is a
 * click; "×" removes it and closes the ad.
 */
public class StubAdPlugin implements IAdPlugin {

    @Override
    public void loadBanner(Activity activity, int options, final String scene, final IBannerAdListener listener) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final FrameLayout banner = new FrameLayout(activity);
        banner.setBackgroundColor(Color.rgb(21, 101, 192));
        banner.addView(label(activity, "AD"), new FrameLayout.LayoutParams(-1, -1));
        TextView close = label(activity, "×");
        banner.addView(close, new FrameLayout.LayoutParams(-2, -1, Gravity.END));
        banner.setOnClickListener(v -> listener.onAdClick(AdPlatform.CSJ, scene));
        close.setOnClickListener(v -> {
            content.removeView(banner);
            listener.onAdClose(AdPlatform.CSJ, scene);
        });
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        content.addView(banner, new FrameLayout.LayoutParams(-1, height, options));
        listener.onAdLoaded();
        listener.onAdShow(AdPlatform.CSJ, scene);
    }

    private static TextView label(Activity activity, String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(20);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 0, 24, 0);
        return view;
    }
}
