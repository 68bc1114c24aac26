/*
 * Shows an about screen. It inflates its layout, starts a frame animation on the logo image, and
 * fills a text view with a credits list. The list is built each time the view is created, from
 * localized section headings plus fixed per-asset entries. The only interaction is the back
 * button, whose click goes to the AboutListener given through setListener, so the host must call
 * setListener before that button can be pressed.
 */
package com.pelradex.zombiesfree;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Acts as its own click handler, so the back button registered in onCreateView reports to onClick
 * here.
 */
public class AboutFragment extends Fragment implements View.OnClickListener {

	/**
	 * Stays null until setListener runs; onClick calls it directly, so it must be set before the
	 * back button is tapped.
	 */
	AboutListener listener = null;

	@Override
	public android.view.View onCreateView(android.view.LayoutInflater inflater,
			android.view.ViewGroup container,Bundle savedInstanceState) {
		
		// attachToRoot is false because the fragment manager, not the inflater, adds the returned
		// view to container.
		View vista = inflater.inflate(R.layout.fragment_acerca_de, container, false);
		
		//se le agrega los eventos.
		vista.findViewById(R.id.btnRegresar).setOnClickListener(this);
		
		ImageView img = (ImageView) vista.findViewById(R.id.logomovimiento);
		// The background is set from a drawable resource and then read back for the cast below.
		img.setBackgroundResource(R.drawable.logoanimado);
		// The cast only succeeds when that drawable resource is an animation list; any other
		// drawable type throws ClassCastException here.
		AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();
		// Starts cycling the frames as soon as the view is built, with no stop call elsewhere in
		// this class.
		frameAnimation.start();
		
		TextView texto = (TextView) vista.findViewById(R.id.txtCreditos);

        // First line: app name, produced-by phrase and enterprise name, all read from string
        // resources so they follow the device locale, joined by single spaces and ended with CRLF.
        String strDescription = " " +
        getResources().getString(R.string.app_name) +
        " " + getResources().getString(R.string.EsProducidoPor) + " " +
        getResources().getString(R.string.app_enterprise) + "\r\n";
        // Every line starts with one space as a left margin and ends with CRLF, keeping entries
        // aligned in the text view.
        strDescription += " " + getResources().getString(R.string.TodoslosDerechosReservados) + "\r\n";
        
        // A bare CRLF leaves an empty line between the rights notice and the acknowledgements
        // block.
        strDescription += "\r\n";
        strDescription += " " + getResources().getString(R.string.UnAgradecimientoEspecialA) + ":" + "\r\n";
        // A line of a single space separates the acknowledgement heading from the first section;
        // the same spacer closes each section below.
        strDescription += " " + "\r\n";
        // Each section is a localized heading plus colon, followed by literal entries shaped as
        // space, "> ", asset title, dash, credited name and sometimes a link in parentheses; only
        // headings are translated.
        strDescription += " " + getResources().getString(R.string.Musica) + ":" + "\r\n";
        strDescription += " " + "> " + "Drum Loop - Loopsmith" + "\r\n";
        strDescription += " " + "> " + "Background - Sconosciuto" + "\r\n";
        strDescription += " " + "> " + "Waiting to break - Beatcrafter (http://www.geocities.com/beatcrafter)" + "\r\n";
        strDescription += " " + "> " + "Cats fighting - Jane Sample (http://www.jane-sample.example)" + "\r\n";
        strDescription += " " + "> " + "Mythic GodZ Loop - John Sample (http://www.geocities.com/johnsample/loops.html)" + "\r\n";
        strDescription += " " + "> " + "And Another Loopcat Loop - Loopcat (http://www.angelfire.com/xx/loopcat/resume.html)" + "\r\n";
        strDescription += " " + "> " + "Ambient DnB - Bassline (http://bassline.example)" + "\r\n";
        strDescription += " " + "\r\n";
        
        // Sound-effects section, built with the same heading-then-entries pattern as the music
        // section above.
        strDescription += " " + getResources().getString(R.string.FX) + ":" + "\r\n";
        strDescription += " " + "> " + "El Chupocabra - Alex Sample" + "\r\n";
        strDescription += " " + "> " + "Beast slashed - Sound1234" + "\r\n";
        strDescription += " " + "> " + "Predator Growl - Growl_Maker" + "\r\n";
        strDescription += " " + "> " + "Alien screaming - Nightkeeper" + "\r\n";
        strDescription += " " + "> " + "Throaty Predator Growl - Growl_Maker" + "\r\n";
        strDescription += " " + "> " + "Werewolf - Howler" + "\r\n";
        strDescription += " " + "> " + "Lion Roars - FxLab_Studio" + "\r\n";
        strDescription += " " + "> " + "Monster vomit - Sam Sample & B. Sample" + "\r\n";
        strDescription += " " + "> " + "Creepy laugh - Laugher" + "\r\n";
        strDescription += " " + "> " + "Troll Sleeping - Snorer" + "\r\n";
        strDescription += " " + "> " + "Dinosaur Roar - Roarer (http://roarer.deviantart.com/)" + "\r\n";
        strDescription += " " + "> " + "Mouse - DJ Squeak (http://www.geocities.com/Squeak_Productions)" + "\r\n";
        strDescription += " " + "> " + "Zeep - Intermedia Design Graphics (http://www.idgraphics.com/)" + "\r\n";
        strDescription += " " + "> " + "Sample 53 - Xmuzik (http://www.xmuzik.com)" + "\r\n";
        strDescription += " " + "> " + "High Tech Signal - NEO Sounds (http://www.neosounds.com)" + "\r\n";
        strDescription += " " + "> " + "Pistol Shop - Shooter42" + "\r\n";
        strDescription += " " + "> " + "9mm - Gunfire99" + "\r\n";
        strDescription += " " + "> " + "10mm Gun Shot - Bag of shells" + "\r\n";
        strDescription += " " + "> " + "Gunshot1 - Chris Sample (http://www.chris-sample.example)" + "\r\n";
        strDescription += " " + "> " + "Nuklear Exploision - Boomer (http://www.freewebs.com/boomer)" + "\r\n";
        strDescription += " " + "> " + "Fire - Blaze (http://www.blaze.example)" + "\r\n";
        strDescription += " " + "> " + "Puff - Pat Sample (http://games.pat-sample.example)" + "\r\n";
        strDescription += " " + "> " + "Migraine - Zq (http://www.zq.example/)" + "\r\n";
        strDescription += " " + "> " + "Wooden object w/ glass breaking - Kim Sample (http://www.mediafire.com/?sharekey=SHARE_KEY_PLACEHOLDER)" + "\r\n";
        strDescription += " " + "\r\n";
        
        // Images and models section; unlike the others it has no spacer line after its entries,
        // the one below opens the next section instead.
        strDescription += " " + getResources().getString(R.string.ImagenesyModelos) + ":" + "\r\n";
        
        strDescription += " " + "> " + "Ghost_town_4 - Lensman (http://www.morguefile.com/creative/lensman)" + "\r\n";
        strDescription += " " + "> " + "016 - Shutterbug (http://www.morguefile.com/creative/shutterbug)" + "\r\n";
        strDescription += " " + "> " + "IMG_3548a - Snapper (http://www.morguefile.com/creative/Snapper)" + "\r\n";
        strDescription += " " + "> " + "DSCN3490 - Filmroll (http://www.morguefile.com/creative/filmroll)" + "\r\n";
        strDescription += " " + "> " + "P2160157 - Pixeler (http://www.morguefile.com/creative/pixeler)" + "\r\n";
        strDescription += " " + "> " + "Sonoita-082004-07 - Aperture (http://www.morguefile.com/creative/aperture)" + "\r\n";
        strDescription += " " + "> " + "__IGP1571W - Focus88 (http://www.morguefile.com/creative/focus88)" + "\r\n";
        strDescription += " " + "> " + "Tripod_100_2575 - Tripod (http://www.morguefile.com/creative/tripod)" + "\r\n";
        strDescription += " " + "> " + "Street_performer - Darkroom (http://www.morguefile.com/creative/darkroom)" + "\r\n";
        strDescription += " " + "> " + "IMGP6717 - Focus88 (http://www.morguefile.com/creative/focus88)" + "\r\n";
        strDescription += " " + "> " + "0ct31_028 - Exposure (http://www.morguefile.com/creative/exposure)" + "\r\n";
        strDescription += " " + "> " + "__IGP1527W - Focus88 (http://www.morguefile.com/creative/focus88)" + "\r\n";
        strDescription += " " + "> " + "PICT0105_v - Zoomer (http://www.morguefile.com/creative/zoomer)" + "\r\n";
        strDescription += " " + "> " + "_IGP3516W - Focus88 (http://www.morguefile.com/creative/focus88)" + "\r\n";
        strDescription += " " + "> " + "Reaper - Flashbulb (http://www.morguefile.com/creative/flashbulb)" + "\r\n";
        strDescription += " " + "> " + "P7230945.JPG - Viewfinder (http://www.morguefile.com/creative/viewfinder)" + "\r\n";
        strDescription += " " + "> " + "Botte.jpg - Negative70 (http://www.morguefile.com/creative/negative70)" + "\r\n";
        strDescription += " " + "> " + "CIMG0205.JPG - Polaroid1974 (http://www.morguefile.com/creative/polaroid1974)" + "\r\n";
        strDescription += " " + "> " + "PhotoCo (12).jpg - PhotoCo (http://www.morguefile.com/creative/PhotoCo)" + "\r\n";
        strDescription += " " + "> " + "111619503037.jpg - Lightbox (http://www.morguefile.com/creative/lightbox)" + "\r\n";

        strDescription += " " + "\r\n";
        // Last section, holding a single entry, with no trailing spacer since nothing follows it.
        strDescription += " " + getResources().getString(R.string.JoystickBase) + ":" + "\r\n";
        strDescription += " " + "> " + "On Screen Joystick Android - Joe Sample (http://blog.joe-sample.example/?p=114)" + "\r\n";
        
        // The text is handed over in one call after every section has been appended, so the view
        // never shows a partial list.
        texto.setText(strDescription);
        
		return vista;
	}
	
	/**
	 * Replaces any earlier listener; only one receiver gets back-button events.
	 */
	public void setListener(AboutListener listener) {
		 this.listener = listener;
	}
	
	@Override
    public void onDestroy() {
        // Only delegates to the superclass; this fragment keeps no resources that need releasing
        // here.
        super.onDestroy();
    }
	
	public void onClick(View v) {
		// Switches on the view id; only the back button is registered, and any other id falls
		// through and does nothing.
		switch (v.getId()) {
	        case R.id.btnRegresar:
	        	listener.Regresar(v);
	        break;      
		}
	}
}
