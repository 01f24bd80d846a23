/*
 * Activity that shows a fixed help page. It builds one HTML string with inline CSS, section titles
 * from string resources and tables of key sequences. The page is then base64-encoded and loaded
 * into a WebView that fills a FrameLayout. makeFraction produces the markup that the page's
 * .fraction rules stack into a numerator above a denominator. The window is set to draw behind the
 * system bars, and an insets listener is attached to the frame.
 */
package com.bribevan.citizencalculator;

import androidx.core.view.InsetsPaddingOrNoOpListener;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import android.os.Bundle;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.WeakHashMap;

public class Help extends AppCompatActivity  {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Newline placed between lines of the generated HTML. It only shapes the page source, not the
     * rendered text.
     */
    private static final java.lang.String lf = "\n";

    /**
     * Example: makeFraction("1", "(2 x 5 - 2)") gives a fraction span with "1" in a fup span, "/"
     * in a bar span and "(2 x 5 - 2)" in an fdn span. The CSS hides the bar span and draws a line
     * over the denominator, so the slash shows only without the styles. Arguments go in as they
     * are, so they may contain HTML entities or tags.
     */
    public static String makeFraction(String a, String b){
        StringBuilder builder = new StringBuilder();
        builder.append("<span class=\"fraction\"><span class=\"fup\">");
        builder.append(a);
        builder.append("</span><span class=\"bar\">/</span>");
        builder.append("<span class=\"fdn\">");
        builder.append(b);
        builder.append("</span></span>");
        return builder.toString();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView fills the frame in both directions, and the frame is the activity's entire
        // content.
        FrameLayout frame = new FrameLayout(this);
        WebView wv = new WebView(this);
        frame.addView(wv, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // With decor fitting turned off, content extends under the system bars. Handling insets is
        // then left to the listener set on the frame.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        InsetsPaddingOrNoOpListener listener = new InsetsPaddingOrNoOpListener(9);

        WeakHashMap viewMap = ViewCompat.sViewPropertyAnimatorMap;
        // The listener is attached to the frame, the outer view, rather than to the WebView.
        ViewCompat.Api21Impl.setOnApplyWindowInsetsListener(frame, listener);

        setContentView(frame);

        // The whole page is built as one expression. Only the section headings come from localized
        // resources; all other text is fixed English. The help table rows show the expected result
        // next to the key sequence that produces it.
        String text = "<!DOCTYPE html>" + Help.lf +
                "<html lang=en>" + Help.lf +
                "<head>\n" +
                "<title>Help</title>" + Help.lf + Help.lf +
                "<meta charset=utf-8 />" + Help.lf +
                "<meta name=viewport content=width=device-width, initial-scale=1/>" + Help.lf + Help.lf +
                "<style type=text/css>" + Help.lf +
                "body {padding:5px} " + Help.lf +
                "h2 {background:#999;color:#fff}" + Help.lf +
                "table {width:100%;border-collapse:collapse} " + Help.lf +
                "td {vertical-align:top;border:1px solid #ccc}" + Help.lf +
                Help.lf +
                ".fraction {" + Help.lf +
                "    display: inline-block;" + Help.lf +
                "    vertical-align: middle; " + Help.lf +
                "    margin: 0 0.2em 0.4em;" + Help.lf +
                "    text-align: center;" + Help.lf +
                "}" + Help.lf +
                ".fraction >span {" + Help.lf +
                "    display: block;" + Help.lf +
                "    padding-top: 0.15em;" + Help.lf +
                "}" + Help.lf +
                ".fraction span.fdn {border-top: thin solid black;}" + Help.lf +
                ".fraction span.bar {display: none;}" + Help.lf +
                "</style>" + Help.lf +
                "</head>" + Help.lf +
                "<body>" + Help.lf +
                "                <h2>" + getString(R.string.helptitle_calc) + "</h2>" + Help.lf +
                "                <p>Before performing each calculation, press the [AC] key.</p>" + Help.lf +
                "                <table><tr><td>(&minus;6) + 4 + 7.5 = 5.5</td><td>[&minus;] 6 [+] 4 [+] 7.5 [=]</td></tr>" + Help.lf +
                "                <tr><td>5<sup>4</sup> = 625</td><td>5 [&times;] [=] [=] [=]</td></tr>" + Help.lf +
                "                <tr><td>100 + 100 = 200</td><td>100 [+] [=] or<br/>100 [+] 100 [=]</td></tr>" + Help.lf +
                "                <tr><td>1 / 2 = 0.5</td><td>1 [&divide;] 2 [=] or<br/>2 [&divide;] [=]</td></tr>" + Help.lf +
                "                <tr><td>" + makeFraction("1", "(2 x 5 - 2)") + " = 0.125</td><td>2 [&times;] 5 [&minus;] 2 [&divide;] [=]</td></tr></table>" + Help.lf +
                "                <h2>" + getString(R.string.helptitle_percent) + "</h2><table><tr><td>300 + (300&times;40%) = 420</td><td>300 [+] 40 [%]</td></tr>" + Help.lf +
                "                <tr><td>300 - (300&times;40%) = 180</td><td>300 [-] 40 [%]</td></tr>" + Help.lf +
                "                <tr><td>300 &times; 27% = 81</td><td>300 [&times;] 27 [%]</td></tr>" + Help.lf +
                "                <tr><td>" + makeFraction("11.2", "56") + "&times; 100% = 20%</td><td>11.2 [&divide;] 56 [%]</td></tr></table>" + Help.lf +
                "                <h2>" + getString(R.string.helptitle_memory) + "</h2>" + Help.lf +
                "<table><tr><td>(12 &times; 4) - (20 &divide; 2) = 38</td><td>12 [&times;] 4 [M+=]<br/>20 [&divide;] 2 [M-=]<br/>[MRC]</td></tr><tr><td>Recall memory</td><td>[MRC]</td></tr><tr><td>Clear memory</td><td>[MRC] [MRC]</td></tr></table>" + Help.lf +
                "<h2>" + getString(R.string.helptitle_tax) + "</h2><p>150 + TAX (3%) = 154.5; Tax amount = 4.5, Tax inclusive value = 154.5</p><p>212 - TAX (6%) = 200; Tax amount = 12, Tax excluded value = 200</p><p>Long press to edit tax rates.</p><h2>" + getString(R.string.helptitle_markup) + "</h2><table><tr><td>Markup 20%</td><td>100 [MU] 20 [%]<br/>[=]</td><td class=\"r\">125<br/>25</td></tr><tr><td>Markdown 25%</td><td>150 [MU] 25 [+/-] [%]<br/>[=]</td><td class=\"r\">120<br/>-30</td></tr></table>" +
                "<h2>" + getString(R.string.helptitle_edit) + "</h2><p>Change from <u>1 + 2 + 3 = 6</u> to <span style=\"background:#eee\">1 + <u>5 -</u> 3 = 3</span></p>" +
                "<table><tr><th>Key sequence</th><th>Screen</th></tr><tr><td>1 [+] 2 [+] 3 [=]</td><td class=\"r\">004<br/>6<br/>=</td></tr>" +
                "<tr><td>[" + makeFraction("CHECK", "\u2192") + "] [" + makeFraction("CHECK", "\u2192") + "]</td><td class=\"r\">002 REP<br/>2<br/>+</td></tr>" +
                "<tr><td>[" + makeFraction("CORRECT", "\u232b 00\u21920") + "]</td><td class=\"r\">002 REP CRT<br/>2<br/>+</td></tr>" +
                "<tr><td>5 [-] [" + makeFraction("CORRECT", "\u232b 00\u21920") + "]</td><td class=\"r\">002 REP<br/>5<br/>-</td></tr>" +
                "<tr><td>[" + makeFraction("CHECK", "\u2192") + "] [" + makeFraction("CHECK", "\u2192") + "]</td><td class=\"r\">004 REP<br/>3<br/>ANS</td></tr></table>" +
                "                <h2>" + getString(R.string.helptitle_repeat) + "</h2>" + Help.lf +
                "\t\t\t\t<table><tr><td><u>3</u> &times; 4 = 12<br/><u>3</u> &times; 6 = 18</td><td>3 [&times;] 4 [=]<br/>6 [=]</td></tr>" + Help.lf +
                "                <tr><td>12 &divide; <u>4</u> = 3<br/>24 &divide; <u>4</u> = 6</td><td>12 [&divide;] 4 [=]<br/>24 [=]</td></tr>" + Help.lf +
                "\t\t\t\t<tr><td>2 + <u>3</u> = 5<br/>4 + <u>3</u> = 7</td><td>2 [+] 3 [=]<br/>4 [=]</td></tr>" + Help.lf +
                "\t\t\t\t<tr><td>3 - <u>2</u> = 1<br/>2 - <u>2</u> = 0</td><td>3 [-] 2 [=]<br/>2 [=]</td></tr></table>" + Help.lf +
                "<h2>Gestures</h2><p>Calculator display</p><ul><li>Tap -> view calculation history</li><li>Long press -> copy/ paste</ul><p>Calculation history</p><ul><li>Long press -> copy</ul>" +
                "<p>To make the most of this calculator, You can download the user manual of <a href=\"http://calculator.citizen-europe.com/en/calculator/ct-555n\">Citizen CT-555N Calculator</a> for more instructions.</p>" +
                "</body>" + Help.lf +
                "</html>";

        // The page contains '%' and '#' characters, which a raw loadData string could misread, so
        // the bytes are base64-encoded and "base64" is passed as the encoding. getBytes uses the
        // platform default charset, and the page declares utf-8.
        wv.loadData(Base64.encodeToString(text.getBytes(), Base64.NO_PADDING), "text/html",
                "base64");
    }
}
