/*
 * Lets the user pick a row count and a column count from 2 to 5 on two spinners. The click opens
 * Gauss with them as the f and c extras and finishes this activity, so Gauss's Atras button starts
 * a fresh copy. It also loads four banner ads and an interstitial that shows itself once loaded.
 */
package apps.desan.luis.gauus_jordan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{
    Spinner sp1,sp2;
    /**
     * Both spinners share these choices; the column count includes the constants column, so 3
     * columns means two unknowns.
     */
    String []n={"2","3","4","5"};
    int f=0,c=0;
    Button b;
    InterstitialAd mInterstitialAd;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sp1=findViewById(R.id.sp1);
        sp2=findViewById(R.id.sp2);

        ArrayAdapter<String> adaptador = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,n);
        sp1.setAdapter(adaptador);
        sp2.setAdapter(adaptador);

        b=findViewById(R.id.aceptar);
        b.setOnClickListener(this);

        AdView mAdView1 = findViewById(R.id.adView1);
        Util.adView(mAdView1);

        AdView mAdView3 = findViewById(R.id.adView3);
        Util.adView(mAdView3);

        AdView mAdView4 = findViewById(R.id.adView4);
        Util.adView(mAdView4);

        AdView mAdView2 = findViewById(R.id.adView2);
        Util.adView(mAdView2);
        interstitial = new InterstitialAd(this);
        Util.addInterstitial(getString(R.string.admob_interstitial_id),interstitial);
    }

    @Override
    public void onClick(View v) {
        Intent i=new Intent(this,Gauss.class);
        // The selected items come from n, so they parse as 2 to 5.
        f=Integer.parseInt(sp1.getSelectedItem().toString());
        c=Integer.parseInt(sp2.getSelectedItem().toString());
        i.putExtra("f",f);
        i.putExtra("c",c);
        startActivity(i);
        finish();
    }
}
