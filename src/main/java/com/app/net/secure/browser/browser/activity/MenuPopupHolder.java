package com.app.net.secure.browser.browser.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.app.net.secure.browser.util.ThemeUtils;

/**
 * Opens the menu popup under the toolbar when the menu icon is clicked while the icon's tag is 1;
 * the tag is 0 from then until shortly after the popup is dismissed.
 */
final class MenuPopupHolder implements View.OnClickListener {
    final BrowserActivity activity;

    MenuPopupHolder(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!Integer.valueOf(1).equals(view.getTag())) {
            return;
        }
        view.setTag(Integer.valueOf(0));
        ListView list = new ListView(this.activity);
        list.setAdapter(new BottomMenuAdapter(this.activity));
        // The frame around the list closes the popup when clicked.
        FrameLayout frame = new FrameLayout(this.activity);
        frame.setPadding(0, 0, 0, 24);
        frame.addView(list);
        frame.setOnClickListener(new DismissPopupClickListener(this));
        int width = (int) (240 * this.activity.getResources().getDisplayMetrics().density);
        PopupWindow popup = new PopupWindow(frame, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(ThemeUtils.getColor(this.activity, android.R.attr.colorBackground)));
        popup.setOnDismissListener(new PopupDismissListener(this));
        this.activity.setMenuPopup(popup);
        popup.showAtLocation(view, Gravity.TOP | Gravity.END, 0, (int) this.activity.getToolbarHeight());
    }
}
