// Stand-in for the camera barcode scanner, a device that can't be had here: instead of scanning,
// the user types the QR code's URL; "OK" returns it as the scanned Barcode.
package barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.vision.barcode.Barcode;

public class BarcodeCaptureActivity extends Activity {
    public EditText urlInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        urlInput = new EditText(this);
        urlInput.setHint("QR code URL");
        Button okButton = new Button(this);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(v -> {
            Barcode barcode = new Barcode();
            barcode.url = new Barcode.UrlBookmark(null, urlInput.getText().toString());
            setResult(RESULT_OK, new Intent().putExtra("key_captured_barcode", barcode));
            finish();
        });
        layout.addView(urlInput);
        layout.addView(okButton);
        setContentView(layout);
    }
}
