/*
 * Opens ZYWebViewActivity with a title and a URL and checks what the in-app page does with them. A
 * plain page loads the given URL, hides the share button and keeps the title it was given even
 * when the page reports its own. A URL with a `QuDaoBaoId` query shows the share button, and the
 * JavaScript bridge's `goLeyu` opens the customer service screen, which closes from its back
 * button.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** An in-app web page loads the url it was given; its page script can open customer service. */
public class ZYWebViewActivityTest extends AppTest {

    /**
     * Builds the two extras the web screen reads: "title" and "url".
     */
    private static Intent page(String title, String url) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }

    @Test
    public void loadsTheUrlItWasGivenUnderTheGivenTitle() throws Exception {
        String url = serverUrl + "/xieyi/service.html";
        ZYWebViewActivity activity = start(ZYWebViewActivity.class, page("用户协议", url));
        WebView webView = activity.findViewById(R.id.wv_guangaoweb);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(url, shadow.getLastLoadedUrl());
        // Without a `QuDaoBaoId` in the URL, the share button stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.top_share_view).getVisibility());

        // The page's own title arrives through the chrome client, but the title from the Intent
        // must stay on the bar.
        shadow.getWebChromeClient().onReceivedTitle(webView, "网页自己的标题");
        idle(100);
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.top_title_content_tv)).getText().toString());
    }

    @Test
    public void thePageScriptOpensCustomerServiceAndAChannelPageCanBeShared() throws Exception {
        // The title is empty and the URL carries `QuDaoBaoId=7`; that query is what makes the
        // share button visible.
        ZYWebViewActivity activity = start(ZYWebViewActivity.class, page("", serverUrl + "/page?QuDaoBaoId=7"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_share_view).getVisibility());
        // The bridge is looked up under the name "ZalroNix", as the screen registers it, and
        // called as the page script would call it.
        Object bridge = shadowOf((WebView) activity.findViewById(R.id.wv_guangaoweb)).getJavascriptInterface("ZalroNix");
        java.lang.reflect.Method goLeyu = bridge.getClass().getMethod("goLeyu");
        // `setAccessible` lets the reflective call go through even when the bridge's class is not
        // public.
        goLeyu.setAccessible(true);
        goLeyu.invoke(bridge);
        // `goLeyu` starts the customer service screen instead of loading a URL.
        Intent chat = next(activity);
        assertEquals(ZYFuntalkActivity.class.getName(), chat.getComponent().getClassName());

        ZYFuntalkActivity funtalk = start(ZYFuntalkActivity.class, chat);
        funtalk.findViewById(R.id.top_title_back).performClick();
        assertTrue(funtalk.isFinishing());
    }
}
