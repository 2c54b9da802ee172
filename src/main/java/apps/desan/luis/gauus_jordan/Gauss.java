/*
 * Reads f rows and c columns from the launching Intent and builds an f by c grid of numeric
 * EditTexts, which it treats as an augmented matrix whose last column holds the constants.
 * Calcular parses the grid into matriz and runs Gauss-Jordan one column at a time. pivote() makes
 * a 1 at (fp, cp), isRedundante() and isAbsurdo() move all-zero rows down and detect 0 = k rows,
 * and generarCero() clears column cp in every other row. These methods share fp, cp, matriz and
 * the aux1/aux2 buffers, so they only work after Calcular fills them, and each writes the current
 * matrix back into the grid.
 */
package apps.desan.luis.gauus_jordan;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

public class Gauss extends AppCompatActivity implements View.OnClickListener{
    /**
     * Cells are indexed m[row][column]; after a step method runs they show the current values of
     * matriz rather than what was typed.
     */
    EditText [][]m;
    Bundle b;
    LinearLayout []l;
    LinearLayout principal;
    Button calcular;
    Button borrar;
    Button atras;
    LinearLayout e;
    ScrollView scrollView;
    /**
     * fp and cp are the current pivot row and column and always advance together, so the pivot
     * walks the diagonal. id numbers the cells from 0 and idl numbers the row layouts from 65.
     */
    int f=0,c=0,id=0,idl=65,pivote=0,fp=0,cp=0;
    /**
     * aux1 and aux2 are c-long scratch rows reused by every row swap; all three arrays are
     * allocated anew on each valid Calcular press.
     */
    Double []aux1,aux2,matriz[];
    Double n=0.0;
    int donde=0;
    boolean valido=true;
    /**
     * Either flag ends the elimination loop; once set they stay set across Calcular presses until
     * Borrar clears them.
     */
    boolean absurdo=false;
    boolean redundate=false;
    private InterstitialAd interstitial;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gauss);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        b=getIntent().getExtras();

        f=b.getInt("f");
        c=b.getInt("c");
        m=new EditText[f][c];
        l=new LinearLayout[f];
        principal=findViewById(R.id.linear);
        calcular=new Button(Gauss.this);
        borrar=new Button(Gauss.this);
        atras=new Button(Gauss.this);
        calcular.setText("Calcular");
        calcular.setPadding(0,0,0,0);
        calcular.setId(240);
        calcular.setOnClickListener(this);
        borrar.setText("Borrar");
        borrar.setId(241);
        borrar.setPadding(0,0,0,0);
        borrar.setOnClickListener(this);
        atras.setText("Atras");
        atras.setId(242);
        atras.setPadding(0,0,0,0);
        atras.setOnClickListener(this);

        for(int i=0;i<f;i++){
            l[i]=new LinearLayout(Gauss.this);
            l[i].setId(idl);
            // A weight sum of c with weight 1 per cell splits each row into c equal-width columns.
            l[i].setWeightSum(c);
            l[i].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            l[i].setOrientation(LinearLayout.HORIZONTAL);

            idl++;

            for(int j=0;j<c;j++){
                m[i][j]=new EditText(Gauss.this);
                m[i][j].setId(id);
                m[i][j].setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
                m[i][j].setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1));
                l[i].addView(m[i][j]);
                id++;
            }
            principal.addView(l[i]);
        }

        calcular.setBackgroundResource(R.color.colorPrimaryDark);
        calcular.setTextColor(getResources().getColor(R.color.blanco));
        borrar.setBackgroundResource(R.color.colorPrimaryDark);
        borrar.setTextColor(getResources().getColor(R.color.blanco));
        atras.setBackgroundResource(R.color.colorPrimaryDark);
        atras.setTextColor(getResources().getColor(R.color.blanco));
        principal.addView(calcular);
        principal.addView(borrar);
        principal.addView(atras);
        // client is the App Indexing connection that onStart connects and onStop disconnects.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case 240:       //button calcular
                for(int i=0;i<f;i++){
                    for(int j=0;j<c;j++){
                        if(m[i][j].getText().toString().equals("")){
                            valido=false;
                            Toast.makeText(getApplicationContext(),"Llene todo la tabla",Toast.LENGTH_LONG).show();
                            break;
                        }
                    }
                }
                // valido goes back to true before leaving so the next press checks the grid again.
                if(!valido){
                    valido=true;
                    break;
                }
                if(valido){
                    aux1=new Double[c];
                    aux2=new Double[c];
                    matriz=new Double[f][c];
                    try{
                        for(int i=0;i<f;i++)
                            for(int j=0;j<c;j++)
                                matriz[i][j]=Double.parseDouble(m[i][j].getText().toString());
                    }catch(NumberFormatException e){
                        // A lone "." or "-" is not a number yet.
                        Toast.makeText(getApplicationContext(),"Llene todo la tabla",Toast.LENGTH_LONG).show();
                        break;
                    }
                }
                fp=0;
                cp=0;
                // The loop stops before cp reaches c-1 because that column holds the constants, so
                // at most min(f, c-1) pivots are made; a 3 by 4 grid pivots columns 0, 1 and 2.
                // The row checks run again after generarCero because elimination can turn a row
                // into all zeros.
                while(fp<f&&!absurdo&&cp!=c-1&&!redundate){
                    pivote();
                    isRedundante();
                    isAbsurdo();
                    generarCero();
                    isRedundante();
                    isAbsurdo();
                    pivote++;
                    fp++;
                    cp++;
                }

                AlertDialog.Builder builder=new AlertDialog.Builder(Gauss.this);
                // Only absurdo gives the error dialog; when redundate stopped the loop, the partly
                // reduced matrix is still printed as a solution.
                if(absurdo)
                    builder.setMessage("El sistema de ecuaciones no tiene solucion(Reglon Absurdo)").setTitle("Error").setCancelable(false).setNeutralButton("Aceptar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                else{
                    // Row i is read as Xi = constant, assuming its pivot sits at column i. Nonzero
                    // coefficients to the right of that column are moved across with their sign
                    // flipped as free terms. For row 0 = [1, 0, 2, 5] with c=4, j=1 is 0 and
                    // skipped, and j=2 is 2, giving X0 = 5.0-2.0X2.
                    String res="";
                    int cpa=0;
                    for(int i=0;i<f;i++){
                        res=res+"X"+i+" = "+matriz[i][c-1];
                        cpa++;
                        try{
                            for(int j=cpa;j<c-1;j++){
                                if(matriz[i][j]!=0){
                                    double num=matriz[i][j];
                                    if(num>0)
                                        res+="-"+(num);
                                    else
                                        res+="+"+(-1*num);
                                    res+="X"+(j);
                                }
                            }
                        }catch(Exception e){

                        }
                        res+="\n";
                    }
                    builder.setMessage(res).setTitle("Solucion").setCancelable(false).setNeutralButton("Aceptar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                }
                AlertDialog alert=builder.create();
                alert.show();
                valido=true;
                break;
            case 241:         // button borrar
                for(int i=0;i<f;i++)
                    for(int j=0;j<c;j++)
                        m[i][j].setText("");
                // matriz keeps its old values here but is rebuilt from the grid on the next
                // Calcular press.
                pivote=0;
                fp=0;
                cp=0;
                n=0.0;
                donde=0;
                valido=true;
                absurdo=false;
                redundate=false;
                break;
            case 242:
                Intent i=new Intent(Gauss.this,MainActivity.class);
                startActivity(i);
                break;
        }
        // Runs after every button, including the early breaks on an empty or unparsable grid.
        pivote=0;
        fp=0;cp=0;
    }

    /**
     * Adds -matriz[i][cp] times the pivot row to each other row with a nonzero in column cp; this
     * zeroes the entry only because pivote() left a 1 at (fp, cp). With pivot row [1, 2, 3] and
     * row [4, 5, 6], d is -4 and the row becomes [0, -3, -6]. The inner loop starts at cp since
     * earlier steps already cleared the pivot row left of it.
     */
    public void generarCero(){
        Double d;
        d=0.0;
        for(int i=fp+1;i<f;i++){
            if(matriz[i][cp]!=0){
                d=-matriz[i][cp];
                for(int j=cp;j<c;j++)
                    matriz[i][j]=matriz[i][j]+d*matriz[fp][j];
            }
        }
        // Clearing rows above the pivot too gives the reduced Gauss-Jordan form, so each pivot
        // column ends with a single 1.
        if(fp!=0)
            for(int i=0;i<fp;i++)
                if(matriz[i][cp]!=0){
                    d=-matriz[i][cp];
                    for(int j=cp;j<c;j++)
                        matriz[i][j]=matriz[i][j]+d*matriz[fp][j];
                }
        for(int i=0;i<f;i++)
            for(int j=0;j<c;j++)
                m[i][j].setText(""+matriz[i][j]);
    }
    /**
     * Gets a 1 into cell (fp, cp). A row at or below fp holding exactly 1 there is swapped up,
     * which needs no division. A 0 there is swapped with a lower row that is not 0 there, or the
     * last row. Any other value divides the whole row, so [2, 4, 6] becomes [1, 2, 3].
     */
    public void pivote(){
        for(int i=fp;i<f;i++)
            if(matriz[i][cp]==1){
                if(i!=fp){
                    for(int j=0;j<c;j++){
                        aux1[j]=matriz[fp][j];
                        aux2[j]=matriz[i][j];
                        donde=i;
                    }
                    for(int j=0;j<c;j++){
                        matriz[fp][j]=aux2[j];
                        matriz[donde][j]=aux1[j];
                    }
                }
                break;
            }
        if(matriz[fp][cp]==1){
            for(int i=0;i<f;i++)
                for(int j=0;j<c;j++)
                    m[i][j].setText(""+matriz[i][j]);
        }else if(matriz[fp][cp]==0){
            // On the last row there is nothing below to swap with, so a 0 pivot is left in place
            // and no flag is set.
            if(fp!=f-1){
                // The first row below fp with a nonzero entry in column cp is swapped in, or the
                // last row when there is none.
                donde=f-1;
                for(int i=fp+1;i<f;i++)
                    if(matriz[i][cp]!=0){
                        donde=i;
                        break;
                    }
                for(int i=0;i<c;i++){
                    aux1[i]=matriz[fp][i];
                    aux2[i]=matriz[donde][i];
                }
                for(int i=0;i<c;i++){
                    matriz[fp][i]=aux2[i];
                    matriz[donde][i]=aux1[i];
                }
                // n is read after the swap; if it is still 0, the last row came in with a 0 as
                // well. That means no row below fp has a nonzero in column cp, and redundate ends
                // the elimination loop.
                n=matriz[fp][cp];
                Log.i("numero",""+n);
                if(n!=0){
                    for(int i=0;i<c;i++)
                        matriz[fp][i]=matriz[fp][i]/n;
                    for(int i=0;i<f;i++)
                        for(int j=0;j<c;j++)
                            m[i][j].setText(""+matriz[i][j]);
                }
                else
                    redundate=true;
            }
        }else{
            // n is captured before dividing, so the row's own cp entry becomes exactly n/n = 1. A
            // value such as 0.9999 fails the == 1 test above and lands here to be divided.
            n=matriz[fp][cp];
            for(int i=0;i<c;i++)
                matriz[fp][i]=matriz[fp][i]/n;
            for(int i=0;i<f;i++)
                for(int j=0;j<c;j++)
                    m[i][j].setText(""+matriz[i][j]);

        }
    }

    /**
     * Swaps a row with the last row once its zero count reaches c-1, that is when all its
     * coefficients are 0, keeping it away from the pivot position. r is reset after every row, and
     * reglonR is the row that met the count.
     */
    public void isRedundante(){
        int reglonR=0,r=0;
        for(int j=fp;j<f;j++){
            // Only columns 0 to c-2 are counted, so with c=3 a row like [0, 0, 7] also moves to
            // the bottom, where isAbsurdo still finds it.
            for(int i=0;i<c-1;i++)
                if(matriz[j][i]==0){
                    r++;
                    reglonR=j;
                }
            // reglonR equals j here, since a row reaching the count had at least one zero.
            if(r==c-1){
                for(int i=0;i<c;i++){
                    aux1[i]=matriz[reglonR][i];
                    aux2[i]=matriz[f-1][i];
                }
                for(int i=0;i<c;i++){
                    matriz[f-1][i]=aux1[i];
                    matriz[reglonR][i]=aux2[i];
                }
            }
            r=0;
        }

        for(int i=0;i<f;i++)
            for(int j=0;j<c;j++)
                m[i][j].setText(""+matriz[i][j]);
    }
    /**
     * Looks for a row at or below fp whose coefficients are all 0 but whose constant is not, which
     * reads 0 = k. With c=3, [0, 0, 5] gives r=2=c-1 and a nonzero constant, so absurdo is set and
     * scanning stops. [0, 0, 0] also reaches r=2 but passes because its constant is 0.
     */
    public void isAbsurdo(){
        int r=0;
        for(int j=fp;j<f;j++){
            for(int i=0;i<c-1;i++)
                if(matriz[j][i]==0)
                    r++;
            if(r==c-1&&matriz[j][c-1]!=0){
                Toast.makeText(Gauss.this,"El sistema de ecuaciones no tiene solucion",Toast.LENGTH_LONG).show();
                absurdo=true;
                break;
            }
            r=0;
        }
        for(int i=0;i<f;i++)
            for(int j=0;j<c;j++)
                m[i][j].setText(""+matriz[i][j]);
    }


    private GoogleApiClient client;

    /**
     * Connects the client before starting the view action; onStop ends the same action before
     * disconnecting, so the two stay paired in that order.
     */
    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "Gauss Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://apps.desan.luis.gauus_jordan/http/host/path")
        );
        AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "Gauss Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://apps.desan.luis.gauus_jordan/http/host/path")
        );
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }
}
