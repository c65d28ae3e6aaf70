/*
 * Opens the URL passed in the helpurl intent extra in a zoomable WebView.
 */
package tw.tn.ted.ttralarmmanager;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import tw.tn.ted.ttralarmmanager.util.DebugLog;

public class ViewFileActivity extends AppCompatActivity {

    WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_file);

        try {
            webView = (WebView) findViewById(R.id.webView);
            WebSettings webSettings = webView.getSettings();
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            // A plain WebViewClient keeps followed links loading inside this WebView instead of
            // handing them to another app.
            webView.setWebViewClient(new WebViewClient());

            String str = getIntent().getStringExtra("helpurl");
            // A missing helpurl extra makes Uri.parse throw; the catch below prints it, and the
            // page stays blank.
            Uri uri  = Uri.parse(str);

            DebugLog.log(("uri.toString() = "+uri.toString()));

            webView.loadUrl(uri.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
