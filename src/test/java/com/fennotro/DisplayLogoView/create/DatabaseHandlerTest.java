/*
 * Robolectric tests that starting MainActivity imports the shipped template database once, with
 * every template, sticker and text row scaled to the screen and given new ids. The qualifiers give
 * a 720 px wide portrait screen, and one test turns it to landscape. Each test reads the result
 * back through DatabaseHandler queries.
 */
package com.fennotro.DisplayLogoView.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennotro.DisplayLogoView.model.TemplateInfo;
import com.fennotro.sticker.DrawableInfo;
import com.fennotro.sticker.TextInfo;
import com.quanerix.logoMaker.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The template database that the home screen creates from the shipped assets/LOGO_MAKER_DB.db. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // 720 px wide: shipped 1080 px templates scale by 1.5
public class DatabaseHandlerTest {

    private MainActivity start() {
        // The import runs as part of the home screen's setup, so each test starts with this call.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void firstStartImportsTheShippedTemplatesOnceRescaledToTheScreen() {
        MainActivity home = start();
        DatabaseHandler db = DatabaseHandler.getDbHandler(home);
        List<TemplateInfo> bakery = db.getTemplateListFromCategoryName("Bakery");
        assertEquals(2, bakery.size());
        // A 1080 px square template scales to 720 × 720; the 4:3 Fitness template becomes 720 ×
        // 540, allowing 1 px for rounding.
        assertEquals(720, bakery.get(0).getWIDTH());
        assertEquals(720, bakery.get(0).getHEIGHT());
        TemplateInfo fitness = db.getTemplateListFromCategoryName("Fitness").get(0); // 4:3
        assertEquals(720, fitness.getWIDTH());
        assertEquals(540, fitness.getHEIGHT(), 1);
        // The import's temporary database file is gone once the import is done.
        assertFalse(home.getDatabasePath("Temp.db").exists());

        // A second start adds nothing: the counts stay at two and one.
        start();
        assertEquals(2, db.getTemplateListFromCategoryName("Bakery").size());
        assertEquals(1, db.getTemplateListFromCategoryName("Fitness").size());
    }

    @Test
    @Config(qualifiers = "+land") // 1280 x 720 px: the height bounds a square template
    public void aWideScreenScalesTheTemplatesToItsHeight() {
        TemplateInfo square = DatabaseHandler.getDbHandler(start()).getTemplateListFromCategoryName("Bakery").get(0);
        // On a 1280 × 720 px screen the height limits a square template, so it is 720 × 720 rather
        // than 1280.
        assertEquals(720, square.getWIDTH());
        assertEquals(720, square.getHEIGHT());
    }

    @Test
    public void importGivesNewIdsAndScalesEveryRow() {
        MainActivity home = start();
        DatabaseHandler db = DatabaseHandler.getDbHandler(home);
        TemplateInfo gradient = db.getTemplateListFromCategoryName("Bakery").get(0); // newest first
        assertEquals("GRADIENT", gradient.getBG_TYPE());
        assertTrue(gradient.getBG_GRADIENT().contains("TOP_BOTTOM"));
        assertEquals("36:36:36:36:36", gradient.getCORNER_VALUE());
        assertEquals("1:1", gradient.getFIELD1());
        assertEquals(1, gradient.getBLUR_VALUE());
        int id = gradient.getTEMPLATE_ID();
        assertTrue(id < 100); // the shipped ids are 101, 102, 201
        // Templates are looked up by the new id, which must lead back to the same row.
        assertEquals("bakery_2", db.getTemplateListFromTemplateId(id).get(0).getTHUMB_NAME());

        List<DrawableInfo> shapes = db.getDrawableInfoList(id, "STICKER");
        assertEquals(1, shapes.size());
        DrawableInfo shape = shapes.get(0);
        assertEquals(id, shape.getTEMPLATE_ID());
        assertEquals("SHAPE", shape.getSTICKER_TYPE());
        assertEquals("template_shape", shape.getSTICKER_PATH());
        // The stored sticker path has to name a drawable resource that exists in the app.
        assertTrue(home.getResources().getIdentifier(shape.getSTICKER_PATH(), "drawable", home.getPackageName()) != 0);
        // Sticker geometry is stored scaled: a 200 px wide shape is 300 px in the 1080 px
        // template, since 300 / 1.5 = 200.
        assertEquals(260f, shape.getX(), 0.01f);
        assertEquals(80f, shape.getY(), 0.01f);
        assertEquals(200, shape.getWIDTH());
        assertEquals(200, shape.getHEIGHT());
        assertEquals(45f, shape.getROTATION(), 0f);
        assertTrue(shape.getFLIP());

        List<TextInfo> texts = db.getTextInfoList(id);
        assertEquals(1, texts.size());
        TextInfo name = texts.get(0);
        assertEquals("Company Name", name.getTEXT());
        assertEquals(id, name.getTEMPLATE_ID());
        assertEquals(60f, name.getX(), 0.01f);
        // Text positions keep their fraction (500 / 1.5 = 333.33), while sizes are whole pixels
        // (200 / 1.5 gives 133).
        assertEquals(333.33f, name.getY(), 0.01f);
        assertEquals(600, name.getWIDTH());
        assertEquals(133, name.getHEIGHT());
        assertEquals(1, name.getORDER());
        assertTrue(name.getFLIP());

        // The older Bakery template has two texts, and its first is unflipped, so flip is kept per
        // row on import.
        int plain = db.getTemplateListFromCategoryName("Bakery").get(1).getTEMPLATE_ID();
        assertEquals(2, db.getTextInfoList(plain).size());
        assertFalse(db.getTextInfoList(plain).get(0).getFLIP());
    }
}
