/*
 * Holds a fixed catalogue of font file paths and one list that enumerates them. Each constant
 * joins the shared fonts/ prefix to a file name. The fonts list adds all 100 constants in the
 * order they are declared, so callers get named access to a single path and indexed access to the
 * whole set. The list is built once, when the interface is first initialized, and is then shared
 * by every user. Adding a font takes two edits: a new constant and a matching add call.
 */
package com.fennotro.textstickerbottomview_module.utils;

import java.util.ArrayList;

/**
 * Declared as an interface only to hold constants. Every field is implicitly public, static and
 * final, so classes that implement it can use the names unqualified.
 */
public interface FontsHelper {
    /**
     * Every path below starts with this prefix, so changing it moves all 100 paths at once.
     * FONTS_PREFIX and each concatenation with a string literal are constant expressions, so their
     * values are inlined into the classes that read them, and those classes must be recompiled
     * after a change.
     */
    String FONTS_PREFIX = "fonts/";

    /**
     * This file name starts with digits, which places it first, ahead of names beginning with A.
     * Otherwise the entries run in case-insensitive alphabetical order of file name.
     */
    String APompadourSample = FONTS_PREFIX + "01_APompadourSample.ttf";
    String AbhayaLibre_SemiBold = FONTS_PREFIX + "AbhayaLibre-SemiBold.ttf";
    /**
     * Spaces are kept exactly as they appear in the file name, so the string holds the name
     * character for character.
     */
    String AbolitionW00Regular = FONTS_PREFIX + "Abolition W00 Regular.ttf";
    String AbrilFatface_Regular = FONTS_PREFIX + "AbrilFatface-Regular.otf";
    /**
     * This has the same base name as the constant above but a .ttf extension instead of .otf. They
     * are two separate paths, and both appear in the list.
     */
    String AbrilFatface_Regular1 = FONTS_PREFIX + "AbrilFatface-Regular.ttf";
    String Adinda = FONTS_PREFIX + "Adinda.ttf";
    String Afterglow_Regular = FONTS_PREFIX + "Afterglow-Regular.ttf";
    String Aleo_Bold = FONTS_PREFIX + "Aleo-Bold.otf";
    String Aleo_Regular = FONTS_PREFIX + "Aleo-Regular.otf";
    String AlexBrush_Regular = FONTS_PREFIX + "AlexBrush-Regular.ttf";
    String Antonio_Regular = FONTS_PREFIX + "Antonio-Regular.ttf";
    String Arcon_Regular = FONTS_PREFIX + "Arcon-Regular.otf";
    /**
     * Some names end in upper-case .TTF while others use .ttf or .otf. The extension is kept as
     * written and is not normalized here.
     */
    String ARLRDBD = FONTS_PREFIX + "ARLRDBD.TTF";
    String Arvo_Bold = FONTS_PREFIX + "Arvo-Bold.ttf";
    String Asap_Medium = FONTS_PREFIX + "Asap-Medium.otf";
    String Barlow_ExtraBold = FONTS_PREFIX + "Barlow-ExtraBold.ttf";
    String Barlow_Medium = FONTS_PREFIX + "Barlow-Medium.otf";
    String Barlow_Regular = FONTS_PREFIX + "Barlow-Regular.otf";
    String BAUHS93 = FONTS_PREFIX + "BAUHS93.TTF";
    String BebasKai = FONTS_PREFIX + "BebasKai.otf";
    String BebasNeueBold = FONTS_PREFIX + "BebasNeueBold.otf";
    String BebasNeueRegular = FONTS_PREFIX + "BebasNeueRegular.otf";
    String BlackJackScript = FONTS_PREFIX + "BlackJackScript.otf";
    String BowlbyOneSC_Regular = FONTS_PREFIX + "BowlbyOneSC-Regular.ttf";
    String BRITANIC = FONTS_PREFIX + "BRITANIC.TTF";
    String BTTTRIAL = FONTS_PREFIX + "BTTTRIAL.ttf";
    String Butler_Bold = FONTS_PREFIX + "Butler_Bold.otf";
    String Butler_Regular = FONTS_PREFIX + "Butler_Regular.otf";
    String Call_of_Ops_Duty = FONTS_PREFIX + "Call of Ops Duty.otf";
    String Cambo_Regular = FONTS_PREFIX + "Cambo-Regular.otf";
    String cartwheel = FONTS_PREFIX + "cartwheel.otf";
    String Catamaran = FONTS_PREFIX + "Catamaran.ttf";
    String Cookie_Regular = FONTS_PREFIX + "Cookie-Regular.ttf";
    String CooperHewitt_Bold = FONTS_PREFIX + "CooperHewitt-Bold.otf";
    String Cormorant_Light = FONTS_PREFIX + "Cormorant-Light.otf";
    String Cormorant_SemiBold = FONTS_PREFIX + "Cormorant-SemiBold.otf";
    String DeliusSwashCaps_Regular = FONTS_PREFIX + "DeliusSwashCaps-Regular.ttf";
    String DigitaldreamFat = FONTS_PREFIX + "DigitaldreamFat.ttf";
    String Duke_Charming_DEMO = FONTS_PREFIX + "Duke Charming DEMO.otf";
    String Elephant = FONTS_PREFIX + "Elephant.ttf";
    String euphorig = FONTS_PREFIX + "euphorig.ttf";
    String Fast_Hand = FONTS_PREFIX + "Fast Hand.otf";
    String FjallaOne_Regular = FONTS_PREFIX + "FjallaOne-Regular.ttf";
    /**
     * Lower-case futura.ttf sits before the FuturaPT files because the ordering ignores case and
     * the dot sorts before P.
     */
    String futura = FONTS_PREFIX + "futura.ttf";
    String FuturaPTBold = FONTS_PREFIX + "FuturaPTBold.otf";
    String FuturaPTBook = FONTS_PREFIX + "FuturaPTBook.otf";
    String FuturaPTCondBook = FONTS_PREFIX + "FuturaPTCondBook.otf";
    String FuturaPTExtraBold = FONTS_PREFIX + "FuturaPTExtraBold.otf";
    String FuturaPTHeavy = FONTS_PREFIX + "FuturaPTHeavy.otf";
    String FuturaPTLight = FONTS_PREFIX + "FuturaPTLight.otf";
    String FuturaPTMedium = FONTS_PREFIX + "FuturaPTMedium.otf";
    String GreatVibes_Regular = FONTS_PREFIX + "GreatVibes-Regular.ttf";
    String IntroScriptR_H2Base = FONTS_PREFIX + "IntroScriptR-H2Base.otf";
    String JonathanBall_Acre_Medium = FONTS_PREFIX + "JonathanBall-Acre-Medium.otf";
    String Landliebe = FONTS_PREFIX + "Landliebe.ttf";
    String LeagueSpartan_Bold = FONTS_PREFIX + "LeagueSpartan-Bold.otf";
    String Limelight_Regular = FONTS_PREFIX + "Limelight-Regular.ttf";
    /**
     * The field name stops before the dot, while the path keeps the full file name
     * Lobster_1.3.otf.
     */
    String Lobster_1 = FONTS_PREFIX + "Lobster_1.3.otf";
    String Mathlete_Bulky = FONTS_PREFIX + "Mathlete-Bulky.otf";
    String MATURASC = FONTS_PREFIX + "MATURASC.TTF";
    String Meddon = FONTS_PREFIX + "Meddon.ttf";
    String Memories = FONTS_PREFIX + "Memories.ttf";
    String Metropolis_Black = FONTS_PREFIX + "Metropolis-Black.otf";
    String Montserrat_Bold = FONTS_PREFIX + "Montserrat-Bold.otf";
    String Montserrat_ExtraBold = FONTS_PREFIX + "Montserrat-ExtraBold.otf";
    String Montserrat_Medium = FONTS_PREFIX + "Montserrat-Medium.otf";
    String Montserrat_Regular = FONTS_PREFIX + "Montserrat-Regular.otf";
    String Montserrat_SemiBold = FONTS_PREFIX + "Montserrat-SemiBold.otf";
    String Muthiara_demo_version = FONTS_PREFIX + "Muthiara demo version.otf";
    String Nature_Beauty_Personal_Use = FONTS_PREFIX + "Nature Beauty Personal Use.ttf";
    String Nautilus = FONTS_PREFIX + "Nautilus.otf";
    String NexaRustSlab_BlackShadow01 = FONTS_PREFIX + "NexaRustSlab-BlackShadow01.otf";
    String Nickainley_Normal = FONTS_PREFIX + "Nickainley-Normal.otf";
    String OpenSans_Bold = FONTS_PREFIX + "OpenSans-Bold.ttf";
    String OstrichSans_Black = FONTS_PREFIX + "OstrichSans-Black.otf";
    String OstrichSans_Medium = FONTS_PREFIX + "OstrichSans-Medium.otf";
    String Oswald_Bold = FONTS_PREFIX + "Oswald-Bold.ttf";
    String Oswald_Light = FONTS_PREFIX + "Oswald-Light.ttf";
    String Oswald_Medium = FONTS_PREFIX + "Oswald-Medium.ttf";
    String Oswald_Regular = FONTS_PREFIX + "Oswald-Regular.ttf";
    String Otama_ep = FONTS_PREFIX + "Otama-ep.otf";
    String Pacifico = FONTS_PREFIX + "Pacifico.ttf";
    String palitoon = FONTS_PREFIX + "palitoon.otf";
    String parisienne_regular = FONTS_PREFIX + "parisienne-regular.ttf";
    String PRISTINA = FONTS_PREFIX + "PRISTINA.TTF";
    String Quicksand_Bold = FONTS_PREFIX + "Quicksand-Bold.otf";
    String QUIGLEYW = FONTS_PREFIX + "QUIGLEYW.ttf";
    String Raleway_Bold = FONTS_PREFIX + "Raleway-Bold.ttf";
    String Reey_Regular = FONTS_PREFIX + "Reey-Regular.otf";
    String RougeScript_Regular = FONTS_PREFIX + "RougeScript-Regular.ttf";
    String selima_ = FONTS_PREFIX + "selima_.otf";
    String SilentReaction = FONTS_PREFIX + "SilentReaction.ttf";
    String times_new_roman = FONTS_PREFIX + "times-new-roman.ttf";
    String times_new_roman_corsivo = FONTS_PREFIX + "times-new-roman-corsivo.ttf";
    String undella = FONTS_PREFIX + "undella.ttf";
    String Vidaloka_Regular = FONTS_PREFIX + "Vidaloka-Regular.otf";
    String Viga_Regular = FONTS_PREFIX + "Viga-Regular.otf";
    String VLADIMIR = FONTS_PREFIX + "VLADIMIR.TTF";
    String Vudotronic = FONTS_PREFIX + "Vudotronic.otf";
    String YoungSerif_Regular = FONTS_PREFIX + "YoungSerif-Regular.otf";

    /**
     * This is double-brace initialization: the outer braces create an anonymous ArrayList
     * subclass, and the inner ones are its instance initializer, which runs the add calls below
     * when the list is constructed. The field is not a constant expression, so, unlike the
     * strings, reading it triggers initialization of the interface, which builds the list once.
     * The final modifier fixes only the reference, so the contents can still change, and any
     * change is seen by every caller.
     */
    ArrayList<String> fonts = new ArrayList<String>() {
        {
            // Entries follow the declaration order one for one, so an index into this list matches
            // the position of the constant in the block above. Keep both in the same order when
            // inserting a font.
            add(APompadourSample);
            add(AbhayaLibre_SemiBold);
            add(AbolitionW00Regular);
            add(AbrilFatface_Regular);
            add(AbrilFatface_Regular1);
            add(Adinda);
            add(Afterglow_Regular);
            add(Aleo_Bold);
            add(Aleo_Regular);
            add(AlexBrush_Regular);
            add(Antonio_Regular);
            add(Arcon_Regular);
            add(ARLRDBD);
            add(Arvo_Bold);
            add(Asap_Medium);
            add(Barlow_ExtraBold);
            add(Barlow_Medium);
            add(Barlow_Regular);
            add(BAUHS93);
            add(BebasKai);
            add(BebasNeueBold);
            add(BebasNeueRegular);
            add(BlackJackScript);
            add(BowlbyOneSC_Regular);
            add(BRITANIC);
            add(BTTTRIAL);
            add(Butler_Bold);
            add(Butler_Regular);
            add(Call_of_Ops_Duty);
            add(Cambo_Regular);
            add(cartwheel);
            add(Catamaran);
            add(Cookie_Regular);
            add(CooperHewitt_Bold);
            add(Cormorant_Light);
            add(Cormorant_SemiBold);
            add(DeliusSwashCaps_Regular);
            add(DigitaldreamFat);
            add(Duke_Charming_DEMO);
            add(Elephant);
            add(euphorig);
            add(Fast_Hand);
            add(FjallaOne_Regular);
            add(futura);
            add(FuturaPTBold);
            add(FuturaPTBook);
            add(FuturaPTCondBook);
            add(FuturaPTExtraBold);
            add(FuturaPTHeavy);
            add(FuturaPTLight);
            add(FuturaPTMedium);
            add(GreatVibes_Regular);
            add(IntroScriptR_H2Base);
            add(JonathanBall_Acre_Medium);
            add(Landliebe);
            add(LeagueSpartan_Bold);
            add(Limelight_Regular);
            add(Lobster_1);
            add(Mathlete_Bulky);
            add(MATURASC);
            add(Meddon);
            add(Memories);
            add(Metropolis_Black);
            add(Montserrat_Bold);
            add(Montserrat_ExtraBold);
            add(Montserrat_Medium);
            add(Montserrat_Regular);
            add(Montserrat_SemiBold);
            add(Muthiara_demo_version);
            add(Nature_Beauty_Personal_Use);
            add(Nautilus);
            add(NexaRustSlab_BlackShadow01);
            add(Nickainley_Normal);
            add(OpenSans_Bold);
            add(OstrichSans_Black);
            add(OstrichSans_Medium);
            add(Oswald_Bold);
            add(Oswald_Light);
            add(Oswald_Medium);
            add(Oswald_Regular);
            add(Otama_ep);
            add(Pacifico);
            add(palitoon);
            add(parisienne_regular);
            add(PRISTINA);
            add(Quicksand_Bold);
            add(QUIGLEYW);
            add(Raleway_Bold);
            add(Reey_Regular);
            add(RougeScript_Regular);
            add(selima_);
            add(SilentReaction);
            add(times_new_roman);
            add(times_new_roman_corsivo);
            add(undella);
            add(Vidaloka_Regular);
            add(Viga_Regular);
            add(VLADIMIR);
            add(Vudotronic);
            // This is the last of 100 entries, so valid indexes run from 0 to 99. A constant
            // declared above but not added here would not appear in the list.
            add(YoungSerif_Regular);

        }
    };
}
