/*
 * Static helpers for the activities: a 3- or 4-digit time formatter, duplicate removal for string
 * lists, a text file writer under external storage, AdMob banner and interstitial loading, and
 * arithmetic on fractions written as "numerator/denominator" strings. Only the ad helpers are
 * called by the activities in this project, and the fraction results are never reduced.
 */
package apps.desan.luis.gauus_jordan;

import android.os.Environment;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class Util {
    /*
        description: this function changes the format of an hour written as 3 or 4 digits
                     into "HH:MM"
    */
    public static String getHora(String hora){
        // Any other length returns the empty string; "945" becomes "09:45" and "1230" becomes
        // "12:30".
        String time="";

        if(hora.length()==3){
            time="0"+hora.charAt(0)+":"+hora.charAt(1)+hora.charAt(2);
        }else if(hora.length()==4){
            time=""+hora.charAt(0)+hora.charAt(1)+":"+hora.charAt(2)+hora.charAt(3);
        }

        return time;
    }
    /**
     * Keeps the first occurrence of each string in input order by scanning the output for every
     * input item, so the cost grows with the square of the size. ["a", "b", "a"] gives ["a", "b"],
     * and the input list is left unchanged.
     */
    public static List<String> cleanList(List<String> list){
        List<String> nueva=new ArrayList<String>();
        for(int i=0;i<list.size();i++){
            if(nueva.size()!=0){
                boolean repetido=false;
                for(int j=0;j<nueva.size();j++){
                    if(nueva.get(j).equals(list.get(i))){
                        repetido=true;
                        break;
                    }
                }
                if(!repetido){
                    nueva.add(list.get(i));
                }
            }else{
                nueva.add(list.get(i));
            }
        }
        return nueva;
    }

    /**
     * description: save the temp file in "./DESAN/GeneradorHorario/Horario/id/name.txt"
     * @param id the folder name
     * @param name the file name, without extension
     * @param json the json to put inside the file
     * @return the boolean, if everything is okey returns true, elsewhere returns false
     */
    public static boolean saveFileTemporal(String id,String name, String json){
        // mkdirs creates the whole chain and mkdir only the id folder; neither result is checked,
        // so a missing folder surfaces as the IOException below.
        File root=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/DESAN/GeneradorHorario/Horario");
        if(!root.exists()){
            root.mkdirs();
        }
        File reportFolder=new File(root.getAbsolutePath()+"/"+id);
        reportFolder.mkdir();
        File reportFile=new File(reportFolder,name+".txt");
        FileOutputStream fileOutputStream=null;
        try{
            if(!reportFile.exists()){
                reportFile.delete();
            }
            // Opening without append mode truncates an existing file, so each call replaces the
            // content with json followed by "\n\r".
            fileOutputStream=new FileOutputStream(reportFile);
            OutputStreamWriter outputStreamWriter=new OutputStreamWriter(fileOutputStream);
            Log.i("insertando",json);
            outputStreamWriter.append(json);
            outputStreamWriter.append("\n\r");
            outputStreamWriter.flush();
            outputStreamWriter.close();
            return true;
        }catch (IOException e){
            Log.i("Archivo temporal",e.getMessage().toString());
            if(fileOutputStream!=null){
                try{
                    fileOutputStream.close();
                }catch (IOException ignored){
                }
            }
            return false;
        }
    }

    // display AdView in AdMob
    public static void adView(AdView mAdView){
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    //display the interstitial
    public static void addInterstitial(String llave,final InterstitialAd interstitial){
        AdRequest adRequest=new AdRequest.Builder().build();
        interstitial.setAdUnitId(llave);
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Util.displayInterstitial(interstitial);
            }
        });
    }
    /**
     * Nothing is shown when no ad has loaded yet, so an early call does nothing.
     */
    public static void displayInterstitial(InterstitialAd interstitial){
        if (interstitial.isLoaded()){
            interstitial.show();
        }
    }

    // operation for frac
    public static String fracSum(String a,String b){
        // Each argument must be two integer tokens split on '/', or nextToken or parseInt throws.
        // a/b + c/d is built as (b·c + d·a)/(b·d) with no reduction, so ("1/2", "1/3") gives "5/6"
        // and ("1/2", "1/2") gives "4/4"; large parts overflow int silently.
        StringTokenizer token1 = new StringTokenizer(a,"/");
        StringTokenizer token2 = new StringTokenizer(b, "/");
        int numeA = Integer.parseInt(token1.nextToken());
        int diviA = Integer.parseInt(token1.nextToken());
        int numeB = Integer.parseInt(token2.nextToken());
        int diviB = Integer.parseInt(token2.nextToken());
        return ""+((diviA*numeB)+(diviB*numeA))+"/"+(diviA*diviB);
    }
    public static String fracMult(String a,String b){
        // Multiplies across without reducing: ("2/3", "3/4") gives "6/12".
        StringTokenizer token1 = new StringTokenizer(a,"/");
        StringTokenizer token2 = new StringTokenizer(b, "/");
        int numeA = Integer.parseInt(token1.nextToken());
        int diviA = Integer.parseInt(token1.nextToken());
        int numeB = Integer.parseInt(token2.nextToken());
        int diviB = Integer.parseInt(token2.nextToken());
        return ""+(numeA*numeB)+"/"+(diviA*diviB);
    }
    public static String fracDiv(String a,String b){
        // Multiplies by the reciprocal of b: ("1/2", "3/4") gives (1·4)/(2·3) = "4/6". A zero
        // numerator in b gives a 0 denominator in the string rather than an exception.
        StringTokenizer token1 = new StringTokenizer(a,"/");
        StringTokenizer token2 = new StringTokenizer(b, "/");
        int numeA = Integer.parseInt(token1.nextToken());
        int diviA = Integer.parseInt(token1.nextToken());
        int numeB = Integer.parseInt(token2.nextToken());
        int diviB = Integer.parseInt(token2.nextToken());
        return ""+(numeA*diviB)+"/"+(diviA*numeB);
    }
}
