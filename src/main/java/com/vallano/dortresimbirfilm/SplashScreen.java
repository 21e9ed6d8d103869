/*
 * Chooses what happens on launch: opens the home screen at once when the database already holds a
 * user, or fills the database first. The check in onCreate uses DatabaseHandler.getUserCount. When
 * the count is zero, CreateDBTask runs in three steps in order: onPreExecute shows the loading
 * layout on the UI thread, doInBackground writes 148 logos and then the user row on a worker
 * thread, and onPostExecute opens HomePage. The typeface fields are filled in onCreate and the
 * view fields in onPreExecute, and the task reads both through its reference to the enclosing
 * activity. Either path ends by finishing this activity, so the back stack starts at HomePage.
 */
package com.vallano.dortresimbirfilm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import library.DatabaseHandler;

import pojo.Logo;

public class SplashScreen extends Activity{

    /**
     * These view fields are not bound in onCreate. They are assigned only in onPreExecute, so on
     * the path where a user already exists they stay null.
     */
    ImageView iconImage,loadImage;
    TextView MarulCreativetxt,txtuyari,txtload;
    /**
     * This class only sets the button's typeface.
     */
    Button btnTekrarDene;
    /**
     * All eight are created from files in the assets folder on every onCreate. A missing or
     * misnamed file makes createFromAsset throw, so startup fails before the database is checked.
     */
    Typeface font1,font2,font3,font4,font5,font6,font7,font8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before anything else in onCreate, because the Activity base class requires
        // super.onCreate to be called.
        super.onCreate(savedInstanceState);
        // The typefaces must be loaded here, before the task starts. onPreExecute runs as soon as
        // execute() is called and reads font7, font3, font2 and font6, so moving these lines below
        // the execute() call would leave those fields null when the views are styled.
        font1 = Typeface.createFromAsset(this.getAssets(), "Chunkfive.otf");
        font2 = Typeface.createFromAsset(this.getAssets(), "AlegreyaSans-Bold.otf");
        font3 = Typeface.createFromAsset(this.getAssets(), "AlegreyaSans-Medium.otf");
        font4 = Typeface.createFromAsset(this.getAssets(), "Panefresco800wtRegular.ttf");
        font5 = Typeface.createFromAsset(this.getAssets(), "beyfont_semibold.ttf");
        font6= Typeface.createFromAsset(this.getAssets(), "AlegreyaSans-Black.otf");
        font7= Typeface.createFromAsset(this.getAssets(), "CaviarDreams_Bold.ttf");
        font8= Typeface.createFromAsset(this.getAssets(), "beyfont_semibold_it.ttf");
        // This handler is used only for the count. The count query runs on the main thread, and
        // the worker thread later builds its own handler.
        DatabaseHandler dh=new DatabaseHandler(SplashScreen.this);
        // The user count is the only check for whether seeding has run. The user row is written
        // only after every logo, so once it exists later launches skip the logo inserts.
        int c=dh.getUserCount();
        // Any positive count counts as seeded. No layout is set on this path, so the activity
        // shows nothing of its own before it hands off to HomePage.
        if(c>0){
            Intent i = new Intent(SplashScreen.this,HomePage.class);
            startActivity(i);
            // Finishing removes the splash from the back stack, so pressing back on HomePage
            // leaves the app instead of returning here.
            finish();
        }
        else{
            // execute must be called on the UI thread. Until onPostExecute runs, the activity
            // stays open showing the layout that onPreExecute sets.
            new CreateDBTask().execute();
        }

    }



    /**
     * A non-static inner class, so it keeps a reference to SplashScreen. That reference is how it
     * reaches getWindow, the typeface fields and the view fields.
     */
    public class CreateDBTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // setStatusBarColor exists only from API 21, so older devices keep their default
            // status bar. The translucent flag is cleared and the system-bar-background flag is
            // added so the window draws the chosen color itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = SplashScreen.this.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.textbaslayalim));
            }
            // The layout must be set before the findViewById calls below. Otherwise they return
            // null and the setTypeface calls throw.
            setContentView(R.layout.load);
            MarulCreativetxt=findViewById(R.id.textView1);
            MarulCreativetxt.setTypeface(font7);
            txtuyari=findViewById(R.id.textView2);
            txtuyari.setTypeface(font3);
            btnTekrarDene=findViewById(R.id.button1);
            btnTekrarDene.setTypeface(font2);
            iconImage=findViewById(R.id.imgLogo);
            loadImage=findViewById(R.id.load_Logo);
            // iconImage is given the bos drawable. loadImage is looked up, but this class does not
            // change it.
            iconImage.setImageResource(R.drawable.bos);
            txtload=findViewById(R.id.load_text);
            txtload.setTypeface(font6);
        }

        // Seeds the database with the user record and all logos on first launch.
        @Override
        protected Void doInBackground(Void... arg0) {

            // A separate handler instance for the worker thread, so all inserts run off the main
            // thread.
            DatabaseHandler dbHandler = new DatabaseHandler(SplashScreen.this);



            // Each call passes a lowercase ASCII key, the uppercase Turkish title and a number.
            // For example, "kelebeginruyasi" goes with "KELEBEĞİN RÜYASI" and 1. The numbers run 1
            // to 148 without gaps. An entry added to this list reaches only devices that have not
            // seeded yet, because onCreate skips this task once a user row exists.
            dbHandler.addLogo(new Logo("kelebeginruyasi","KELEBEĞİN RÜYASI",1));
            dbHandler.addLogo(new Logo("dedeminfisi","DEDEMİN FİŞİ",2));
            dbHandler.addLogo(new Logo("tosunpasa","TOSUN PAŞA",3));
            dbHandler.addLogo(new Logo("kisuykusu","KIŞ UYKUSU",4));
            dbHandler.addLogo(new Logo("yuzuklerinefendisi","YÜZÜKLERİN EFENDİSİ",5));
            dbHandler.addLogo(new Logo("hizliveofkeli","HIZLI VE ÖFKELİ",6));
            dbHandler.addLogo(new Logo("siyahkugu","SİYAH KUĞU",7));
            dbHandler.addLogo(new Logo("orumcekadam","ÖRÜMCEK ADAM",8));
            dbHandler.addLogo(new Logo("sutkardesler","SÜT KARDEŞLER",9));
            dbHandler.addLogo(new Logo("agirroman","AĞIR ROMAN",10));
            dbHandler.addLogo(new Logo("rusgelin","RUS GELİN",11));
            dbHandler.addLogo(new Logo("arabesk","ARABESK",12));
            dbHandler.addLogo(new Logo("tatlidillim","TATLI DİLLİM",13));
            dbHandler.addLogo(new Logo("cehennemsilahi","CEHENNEM SİLAHI",14));
            dbHandler.addLogo(new Logo("copculerkrali","ÇÖPÇÜLER KRALI",15));
            dbHandler.addLogo(new Logo("turistomer","TURİST ÖMER",16));
            dbHandler.addLogo(new Logo("vizontele","VİZONTELE",17));
            dbHandler.addLogo(new Logo("amerikanpastasi","AMERİKAN PASTASI",18));
            dbHandler.addLogo(new Logo("gonulyarasi","GÖNÜL YARASI",19));
            dbHandler.addLogo(new Logo("gulengozler","GÜLEN GÖZLER",20));
            dbHandler.addLogo(new Logo("kuzularinsessizligi","KUZULARIN SESSİZLİĞİ",21));
            dbHandler.addLogo(new Logo("akiloyunlari","AKIL OYUNLARI",22));
            dbHandler.addLogo(new Logo("yesilyol","YEŞİL YOL",23));
            dbHandler.addLogo(new Logo("ingilizhasta","İNGİLİZ HASTA",24));
            dbHandler.addLogo(new Logo("asksarhosu","AŞK SARHOŞU",25));
            dbHandler.addLogo(new Logo("piyanist","PİYANİST",26));
            dbHandler.addLogo(new Logo("taksisoforu","TAKSİ ŞOFÖRÜ",27));
            dbHandler.addLogo(new Logo("maymunlarcehennemi","MAYMUNLAR CEHENNEMİ",28));
            dbHandler.addLogo(new Logo("hayaletsurucu","HAYALET SÜRÜCÜ",29));
            dbHandler.addLogo(new Logo("kurtlarladans","KURTLARLA DANS",30));
            dbHandler.addLogo(new Logo("tavuklarfirarda","TAVUKLAR FİRARDA",31));
            dbHandler.addLogo(new Logo("akrepkral","AKREP KRAL",32));
            dbHandler.addLogo(new Logo("baba","BABA",33));
            dbHandler.addLogo(new Logo("karayipkorsanlari","KARAYİP KORSANLARI",34));
            dbHandler.addLogo(new Logo("eksielmalar","EKŞİ ELMALAR",35));
            dbHandler.addLogo(new Logo("hokkabaz","HOKKABAZ",36));
            dbHandler.addLogo(new Logo("cennetinkralligi","CENNETİN KRALLIĞI",37));
            dbHandler.addLogo(new Logo("buyukiskender","BÜYÜK İSKENDER",38));
            dbHandler.addLogo(new Logo("dovuskulubu","DÖVÜŞ KULÜBÜ",39));
            dbHandler.addLogo(new Logo("seytaninavukati","ŞEYTANIN AVUKATI",40));
            dbHandler.addLogo(new Logo("maske","MASKE",41));
            dbHandler.addLogo(new Logo("rezervuarkopekleri","REZERVUAR KÖPEKLERİ",42));
            dbHandler.addLogo(new Logo("cilgindershane","ÇILGIN DERSHANE",43));
            dbHandler.addLogo(new Logo("issizadam","ISSIZ ADAM",44));
            dbHandler.addLogo(new Logo("kungfupanda","KUNG FU PANDA",45));
            dbHandler.addLogo(new Logo("hamam","HAMAM",46));
            dbHandler.addLogo(new Logo("komsersekspir","KOMSER ŞEKSPİR",47));
            dbHandler.addLogo(new Logo("osimdiasker","O ŞİMDİ ASKER",48));
            dbHandler.addLogo(new Logo("sanskapiyikirinca","ŞANS KAPIYI KIRINCA",49));
            dbHandler.addLogo(new Logo("sinav","SINAV",50));
            dbHandler.addLogo(new Logo("asktutulmasi","AŞK TUTULMASI",51));
            dbHandler.addLogo(new Logo("gunesigordum","GÜNEŞİ GÖRDÜM",52));
            dbHandler.addLogo(new Logo("mumyafirarda","MUMYA FİRARDA",53));
            dbHandler.addLogo(new Logo("osmanlicumhuriyeti","OSMANLI CUMHURİYETİ",54));
            dbHandler.addLogo(new Logo("berlinkaplani","BERLİN KAPLANI",55));
            dbHandler.addLogo(new Logo("askkirmizi","AŞK KIRMIZI",56));
            dbHandler.addLogo(new Logo("incirreceli","İNCİR REÇELİ",57));
            // Last entry, number 148. A new logo would follow here with number 149 to keep the
            // sequence unbroken.
            dbHandler.addLogo(new Logo("mandirafilozofu","MANDIRA FİLOZOFU",58));
            dbHandler.addLogo(new Logo("yapisikkardesler","YAPIŞIK KARDEŞLER",59));
            dbHandler.addLogo(new Logo("limonata","LİMONATA",60));
            dbHandler.addLogo(new Logo("delibal","DELİBAL",61));
            dbHandler.addLogo(new Logo("iftarlikgazoz","İFTARLIK GAZOZ",62));
            dbHandler.addLogo(new Logo("sonsamuray","SON SAMURAY",63));
            dbHandler.addLogo(new Logo("otomatikportakal","OTOMATİK PORTAKAL",64));
            dbHandler.addLogo(new Logo("yildizsavaslari","YILDIZ SAVAŞLARI",65));
            dbHandler.addLogo(new Logo("nihavendmucize","NİHAVEND MUCİZE",66));
            dbHandler.addLogo(new Logo("marsli","MARSLI",67));
            dbHandler.addLogo(new Logo("makaseller","MAKAS ELLER",68));
            dbHandler.addLogo(new Logo("istanbulkirmizisi","İSTANBUL KIRMIZISI",69));
            dbHandler.addLogo(new Logo("testere","TESTERE",70));
            dbHandler.addLogo(new Logo("karasovalye","KARA ŞÖVALYE",71));
            dbHandler.addLogo(new Logo("koydenindimsehire","KÖYDEN İNDİM ŞEHİRE",72));
            dbHandler.addLogo(new Logo("tabuttarovasata","TABUTTA RÖVAŞATA",73));
            dbHandler.addLogo(new Logo("altinyumruk","ALTIN YUMRUK",74));
            dbHandler.addLogo(new Logo("sahilguvenlik","SAHİL GÜVENLİK",75));
            dbHandler.addLogo(new Logo("babamveoglum","BABAM VE OĞLUM",76));
            dbHandler.addLogo(new Logo("matrix","MATRİX",77));
            dbHandler.addLogo(new Logo("iyikotuvecirkin","İYİ KÖTÜ VE ÇİRKİN",78));
            dbHandler.addLogo(new Logo("deliormanli","DELİORMANLI",79));
            dbHandler.addLogo(new Logo("gugukkusu","GUGUK KUŞU",80));
            dbHandler.addLogo(new Logo("katillerdeaglar","KATİLLER DE AĞLAR",81));
            dbHandler.addLogo(new Logo("agaclarayaktaolur","AĞAÇLAR AYAKTA ÖLÜR",82));
            dbHandler.addLogo(new Logo("kalbinidinle","KALBİNİ DİNLE",83));
            dbHandler.addLogo(new Logo("saskindamat","ŞAŞKIN DAMAT",84));
            dbHandler.addLogo(new Logo("dudaktankalbe","DUDAKTAN KALBE",85));
            dbHandler.addLogo(new Logo("karamurat","KARA MURAT",86));
            dbHandler.addLogo(new Logo("vatansever","VATANSEVER",87));
            dbHandler.addLogo(new Logo("golkrali","GOL KRALI",88));
            dbHandler.addLogo(new Logo("grininellitonu","GRİNİN ELLİ TONU",89));
            dbHandler.addLogo(new Logo("vahsigelin","VAHŞİ GELİN",90));
            dbHandler.addLogo(new Logo("maviesarp","MAVİ EŞARP",91));
            dbHandler.addLogo(new Logo("gonulhirsizi","GÖNÜL HIRSIZI",92));
            dbHandler.addLogo(new Logo("gulizar","GÜLİZAR",93));
            dbHandler.addLogo(new Logo("colkartali","ÇÖL KARTALI",94));
            dbHandler.addLogo(new Logo("tatarramazan","TATAR RAMAZAN",95));
            dbHandler.addLogo(new Logo("kadinaklierkekakli","KADIN AKLI ERKEK AKLI",96));
            dbHandler.addLogo(new Logo("maviboncuk","MAVİ BONCUK",97));
            dbHandler.addLogo(new Logo("cakallarladans","ÇAKALLARLA DANS",98));
            dbHandler.addLogo(new Logo("damdakikemanci","DAMDAKİ KEMANCI",99));
            dbHandler.addLogo(new Logo("kurtkapani","KURT KAPANI",100));
            dbHandler.addLogo(new Logo("tatlimtatlim","TATLIM TATLIM",101));
            dbHandler.addLogo(new Logo("ayisigi","AY IŞIĞI",102));
            dbHandler.addLogo(new Logo("ucuzroman","UCUZ ROMAN",103));
            dbHandler.addLogo(new Logo("asansor","ASANSÖR",104));
            dbHandler.addLogo(new Logo("reis","REİS",105));
            dbHandler.addLogo(new Logo("baglanmakyok","BAĞLANMAK YOK",106));
            dbHandler.addLogo(new Logo("kutsaldamacana","KUTSAL DAMACANA",107));
            dbHandler.addLogo(new Logo("iyiailecocugu","İYİ AİLE ÇOCUĞU",108));
            dbHandler.addLogo(new Logo("adalet","ADALET",109));
            dbHandler.addLogo(new Logo("mezarinatukurecegim","MEZARINA TÜKÜRECEĞİM",110));
            dbHandler.addLogo(new Logo("aclikoyunlari","AÇLIK OYUNLARI",111));
            dbHandler.addLogo(new Logo("beyazsaraydustu","BEYAZ SARAY DÜŞTÜ",112));
            dbHandler.addLogo(new Logo("sihirbazlarcetesi","SİHİRBAZLAR ÇETESİ",113));
            dbHandler.addLogo(new Logo("yerdekiyildizlar","YERDEKİ YILDIZLAR",114));
            dbHandler.addLogo(new Logo("esaretinbedeli","ESARETİN BEDELİ",115));
            dbHandler.addLogo(new Logo("sansabak","ŞANSA BAK",116));
            dbHandler.addLogo(new Logo("gunesingozyaslari","GÜNEŞİN GÖZYAŞLARI",117));
            dbHandler.addLogo(new Logo("ateslipilic","ATEŞLİ PİLİÇ",118));
            dbHandler.addLogo(new Logo("satinalinankoca","SATIN ALINAN KOCA",119));
            dbHandler.addLogo(new Logo("kirlipara","KİRLİ PARA",120));
            dbHandler.addLogo(new Logo("buzdevri","BUZ DEVRİ",121));
            dbHandler.addLogo(new Logo("altinpusula","ALTIN PUSULA",122));
            dbHandler.addLogo(new Logo("besiktenmezara","BEŞİKTEN MEZARA",123));
            dbHandler.addLogo(new Logo("cadilarzamani","CADILAR ZAMANI",124));
            dbHandler.addLogo(new Logo("teksaskatliami","TEKSAS KATLİAMI",125));
            dbHandler.addLogo(new Logo("kornokta","KÖR NOKTA",126));
            dbHandler.addLogo(new Logo("atesliaynasizlar","ATEŞLİ AYNASIZLAR",127));
            dbHandler.addLogo(new Logo("hazineavcilari","HAZİNE AVCILARI",128));
            dbHandler.addLogo(new Logo("salvardavasi","ŞALVAR DAVASI",129));
            dbHandler.addLogo(new Logo("acelekocaaraniyor","ACELE KOCA ARANIYOR",130));
            dbHandler.addLogo(new Logo("karincaadam","KARINCA ADAM",131));
            dbHandler.addLogo(new Logo("kitaphirsizi","KİTAP HIRSIZI",132));
            dbHandler.addLogo(new Logo("korkuncbirfilm","KORKUNÇ BİR FİLM",133));
            dbHandler.addLogo(new Logo("cingenelerzamani","ÇİNGENELER ZAMANI",134));
            dbHandler.addLogo(new Logo("karlarkralicesi","KARLAR KRALİÇESİ",135));
            dbHandler.addLogo(new Logo("gecetakibi","GECE TAKİBİ",136));
            dbHandler.addLogo(new Logo("tehlikeliask","TEHLİKELİ AŞK",137));
            dbHandler.addLogo(new Logo("paraliaskerler","PARALI ASKERLER",138));
            dbHandler.addLogo(new Logo("beyazfirtina","BEYAZ FIRTINA",139));
            dbHandler.addLogo(new Logo("neseliayaklar","NEŞELİ AYAKLAR",140));
            dbHandler.addLogo(new Logo("zindanadasi","ZİNDAN ADASI",141));
            dbHandler.addLogo(new Logo("calgicengi","ÇALGI ÇENGİ",142));
            dbHandler.addLogo(new Logo("askengeltanimaz","AŞK ENGEL TANIMAZ",143));
            dbHandler.addLogo(new Logo("olumculdeney","ÖLÜMCÜL DENEY",144));
            dbHandler.addLogo(new Logo("cilginaptalasik","ÇILGIN APTAL AŞIK",145));
            dbHandler.addLogo(new Logo("kirkyillikbekar","KIRK YILLIK BEKAR",146));
            dbHandler.addLogo(new Logo("bicaginikiyuzu","BIÇAĞIN İKİ YÜZÜ",147));
            dbHandler.addLogo(new Logo("sokakdansi","SOKAK DANSI",148));


            // The user row is written after the last logo, so the count checked in onCreate stays
            // zero until every logo is stored, and a launch cut short seeds again.
            dbHandler.addUser();
            // Void has no instances, so null is the only value that can be returned.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the UI thread only after doInBackground has returned, so
            // HomePage opens after the logos and the user row have been written.
            super.onPostExecute(result);
            Intent i = new Intent(SplashScreen.this,HomePage.class);
            startActivity(i);
            // As on the seeded path, the splash is closed so it cannot be reached with back.
            finish();
        }

    }

}
