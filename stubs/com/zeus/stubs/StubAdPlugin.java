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
 * Stand-in for an ad network (META-INF/services): a blue "AD" bar with a "×" at the given gravity.
 */
public class StubAdPlugin implements IAdPlugin {

    @Override
    public void loadBanner(Activity activity, int options, String scene, IBannerAdListener listener) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView banner = new TextView(activity);
        banner.setText("AD");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(21, 101, 192));
        banner.setOnClickListener(v -> listener.onAdClick(AdPlatform.CSJ, scene));
        TextView close = new TextView(activity);
        close.setText(" × ");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(v -> {
            content.removeView(banner);
            content.removeView(close);
            listener.onAdClose(AdPlatform.CSJ, scene);
        });
        content.addView(banner, new FrameLayout.LayoutParams(-1, 150, options));
        content.addView(close, new FrameLayout.LayoutParams(-2, 150, options | Gravity.END));
        // Unlike a real ad network, which fetches an ad before answering, this reports loaded and
        // shown synchronously, before loadBanner returns.
        listener.onAdLoaded();
        listener.onAdShow(AdPlatform.CSJ, scene);
    }
}
