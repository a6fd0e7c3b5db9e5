/*
 * Keeps logo templates and their image and text stickers in a local SQLite database of three
 * tables linked by TEMPLATE_ID. The first time the database file is created, onCreate builds the
 * tables, copies a database from the app assets to a temporary file, attaches it, and copies every
 * shipped template and its stickers in, rescaling sizes and positions to the device screen.
 * getDbHandler should be used to build the helper because it sets the static DATABASE_PATH that
 * the constructor hands to SQLiteOpenHelper. Most public methods open the database, insert, read
 * or delete rows by column position, and close it again. The *RowData inserts can instead reuse a
 * handle passed in, which lets the seeding code write inside its own transaction.
 */
package com.fennotro.DisplayLogoView.create;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;

import com.fennotro.DisplayLogoView.model.TemplateInfo;
import com.fennotro.sticker.DrawableInfo;
import com.fennotro.sticker.TextInfo;
import com.quanerix.logoMaker.utility.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {

	/**
	 * Static and shared by all instances: getDbHandler overwrites it with the full path of
	 * LOGO_MAKER_DB before each construction and the constructor reads it, so a constructor called
	 * directly uses whatever path was set last.
	 */
	private static String DATABASE_PATH = "";
	private static final int DATABASE_VERSION = 1;
	/**
	 * Only used to resolve the database path. The asset copied at first creation is
	 * LOGO_MAKER_DB.db, and its temporary copy is Temp.db in the same directory.
	 */
	private static final String DATABASE_NAME = "LOGO_MAKER_DB";
	private static final String TEMPLATES = "TEMPLATES";
	/**
	 * The constant name and the table name differ: every query uses the constant, which resolves
	 * to STICKER_IMAGE_INFO. The asset database is queried as TEMP1 with these same table names,
	 * so it must use them too.
	 */
	private static final String STICKER_DRAWABLE_INFO = "STICKER_IMAGE_INFO";
	private static final String STICKER_TEXT_INFO = "STICKER_TEXT_INFO";

	/**
	 * Primary key of TEMPLATES and the link column in both sticker tables, where it is declared
	 * TEXT rather than INTEGER.
	 */
	private static final String TEMPLATE_ID = "TEMPLATE_ID";
	private static final String THUMB_NAME = "THUMB_NAME";
	private static final String TEMPLATE_CATEGORY = "TEMPLATE_CATEGORY";
	private static final String WIDTH = "WIDTH";
	private static final String HEIGHT = "HEIGHT";
	private static final String BG_TYPE = "BG_TYPE";
	private static final String BG_PATH = "BG_PATH";
	private static final String BG_COLOR = "BG_COLOR";
	private static final String BG_GRADIENT = "BG_GRADIENT";
	private static final String USER_IMAGE_PATH = "USER_IMAGE_PATH";
	private static final String BLUR_VALUE = "BLUR_VALUE";
	private static final String OVERLAY_NAME = "OVERLAY_NAME";
	private static final String OVERLAY_VALUE = "OVERLAY_VALUE";
	private static final String SHAPE_NAME = "SHAPE_NAME";
	private static final String CORNER_VALUE = "CORNER_VALUE";
	/**
	 * FIELD_1 to FIELD_5 end each table. In TEMPLATES the seeding code reads FIELD_1 as the aspect
	 * ratio string passed to getSizeFromRatio.
	 */
	private static final String FIELD_1 = "FIELD_1";
	private static final String FIELD_2 = "FIELD_2";
	private static final String FIELD_3 = "FIELD_3";
	private static final String FIELD_4 = "FIELD_4";
	private static final String FIELD_5 = "FIELD_5";

	private static final String STICKER_ID = "STICKER_ID";
	private static final String STICKER_TYPE = "STICKER_TYPE";
	private static final String STICKER_PATH = "STICKER_PATH";
	private static final String X = "X";
	private static final String Y = "Y";
	private static final String STICKER_COLOR = "STICKER_COLOR";
	private static final String STICKER_HUE = "STICKER_HUE";
	private static final String STICKER_OPACITY = "STICKER_OPACITY";
	private static final String FLIP = "FLIP";
	private static final String SCALE = "SCALE";
	private static final String STICKER_SHAPE_GRADIENT = "STICKER_SHAPE_GRADIENT";
	private static final String STICKER_SHAPE_BORDER_TYPE = "STICKER_SHAPE_BORDER_TYPE";
	private static final String STICKER_SHAPE_BORDER_COLOR = "STICKER_SHAPE_BORDER_COLOR";
	private static final String STICKER_SHAPE_BORDER_VALUE = "STICKER_SHAPE_BORDER_VALUE";
	private static final String STICKER_SHAPE_SOLID_COLOR = "STICKER_SHAPE_SOLID_COLOR";
	private static final String STICKER_SHAPE_SOLID_VALUE = "STICKER_SHAPE_SOLID_VALUE";
	private static final String ROTATION = "ROTATION";
	private static final String X_ROTATE = "X_ROTATE";
	private static final String Y_ROTATE = "Y_ROTATE";
	private static final String Z_ROTATE = "Z_ROTATE";
	/**
	 * The column is ORDER1 because ORDER is an SQL keyword and could not appear unquoted as a
	 * column name in the CREATE TABLE strings below.
	 */
	private static final String ORDER = "ORDER1";

	private static final String TEXT_ID = "TEXT_ID";
	private static final String TEXT = "TEXT";
	private static final String FONT_NAME = "FONT_NAME";
	private static final String TEXT_COLOR = "TEXT_COLOR";
	private static final String TEXT_TEXTURE = "TEXT_TEXTURE";
	private static final String TEXT_OPACITY = "TEXT_OPACITY";
	private static final String SHADOW_COLOR = "SHADOW_COLOR";
	private static final String SHADOW_VALUE = "SHADOW_VALUE";
	private static final String TEXT_BG_COLOR = "TEXT_BG_COLOR";
	private static final String TEXT_BG_TEXTURE = "TEXT_BG_TEXTURE";
	private static final String TEXT_BG_OPACITY = "TEXT_BG_OPACITY";
	private static final String TEXT_GRAVITY = "TEXT_GRAVITY";
	private static final String TEXT_STYLE = "TEXT_STYLE";
	private static final String TEXT_SIZE = "TEXT_SIZE";
	private static final String TEXT_CAPS = "TEXT_CAPS";
	private static final String TEXT_GRADIENT = "TEXT_GRADIENT";
	private static final String TEXT_STOCK_COLOR = "TEXT_STOCK_COLOR";
	private static final String TEXT_STOCK_VALUE = "TEXT_STOCK_VALUE";

	/**
	 * Column order fixes the cursor indices used by every template reader: 0 TEMPLATE_ID, 1
	 * THUMB_NAME, 2 TEMPLATE_CATEGORY, 3 WIDTH, 4 HEIGHT, through 14 CORNER_VALUE, then 15 to 19
	 * FIELD_1 to FIELD_5. Adding or moving a column here means changing each getX(index) call.
	 * Apart from the id, all columns are TEXT, so numbers written through ContentValues are stored
	 * with TEXT affinity and read back by getInt or getFloat.
	 */
	private static final String CREATE_TABLE_TEMPLATES = "CREATE TABLE " + TEMPLATES + "(" + TEMPLATE_ID + " INTEGER PRIMARY KEY," + THUMB_NAME + " TEXT," + TEMPLATE_CATEGORY + " TEXT," + WIDTH + " TEXT,"
			+ HEIGHT + " TEXT," + BG_TYPE + " TEXT," + BG_PATH + " TEXT," + BG_COLOR + " TEXT," + BG_GRADIENT + " TEXT," + USER_IMAGE_PATH + " TEXT," + BLUR_VALUE + " TEXT," + OVERLAY_NAME + " TEXT,"
			+ OVERLAY_VALUE + " TEXT," + SHAPE_NAME + " TEXT," + CORNER_VALUE + " TEXT," + FIELD_1 + " TEXT," + FIELD_2 + " TEXT," + FIELD_3 + " TEXT," + FIELD_4 + " TEXT," + FIELD_5 + " TEXT)";

	/**
	 * Indices used by getTextInfoList and the seeding loop: 0 TEXT_ID, 1 TEMPLATE_ID, 3 TEXT, 4
	 * and 5 X and Y, 6 and 7 WIDTH and HEIGHT, 19 FLIP, 20 SCALE, 21 TEXT_SIZE, 26 ROTATION, 30
	 * ORDER1 and 31 to 35 the spare fields.
	 */
	private static final String CREATE_TABLE_TEXT_INFO = "CREATE TABLE " + STICKER_TEXT_INFO + "(" + TEXT_ID + " INTEGER PRIMARY KEY," + TEMPLATE_ID + " TEXT," + STICKER_TYPE + " TEXT," + TEXT + " TEXT," + X + " TEXT," + Y
			+ " TEXT," + WIDTH + " TEXT," + HEIGHT + " TEXT," + FONT_NAME + " TEXT," + TEXT_COLOR + " TEXT," + TEXT_TEXTURE + " TEXT," + TEXT_OPACITY + " TEXT," + SHADOW_COLOR + " TEXT," + SHADOW_VALUE + " TEXT,"
			+ TEXT_BG_COLOR + " TEXT," + TEXT_BG_TEXTURE + " TEXT," + TEXT_BG_OPACITY + " TEXT," + TEXT_GRAVITY + " TEXT," + TEXT_STYLE + " TEXT," + FLIP + " TEXT," + SCALE + " TEXT," + TEXT_SIZE + " TEXT,"
			+ TEXT_CAPS + " TEXT," + TEXT_GRADIENT + " TEXT," + TEXT_STOCK_COLOR + " TEXT," + TEXT_STOCK_VALUE + " TEXT," + ROTATION + " TEXT," + X_ROTATE + " TEXT," + Y_ROTATE + " TEXT," + Z_ROTATE + " TEXT,"
			+ ORDER + " TEXT," + FIELD_1 + " TEXT," + FIELD_2 + " TEXT," + FIELD_3 + " TEXT," + FIELD_4 + " TEXT," + FIELD_5 + " TEXT)";

	/**
	 * Indices used by getDrawableInfoList and the seeding loop: 0 STICKER_ID, 1 TEMPLATE_ID, 3
	 * STICKER_PATH, 4 to 7 X, Y, WIDTH and HEIGHT, 11 FLIP, 12 SCALE, 19 ROTATION, 23 ORDER1 and
	 * 24 to 28 the spare fields.
	 */
	private static final String CREATE_TABLE_DRAWABLE_INFO = "CREATE TABLE " + STICKER_DRAWABLE_INFO + "(" + STICKER_ID + " INTEGER PRIMARY KEY," + TEMPLATE_ID + " TEXT," + STICKER_TYPE + " TEXT," + STICKER_PATH
			+ " TEXT," + X + " TEXT," + Y + " TEXT," + WIDTH + " TEXT," + HEIGHT + " TEXT," + STICKER_COLOR + " TEXT," + STICKER_HUE + " TEXT," + STICKER_OPACITY + " TEXT," + FLIP + " TEXT," + SCALE + " TEXT,"
			+ STICKER_SHAPE_GRADIENT + " TEXT," + STICKER_SHAPE_BORDER_TYPE + " TEXT," + STICKER_SHAPE_BORDER_COLOR + " TEXT," + STICKER_SHAPE_BORDER_VALUE + " TEXT," + STICKER_SHAPE_SOLID_COLOR + " TEXT,"
			+ STICKER_SHAPE_SOLID_VALUE + " TEXT," + ROTATION + " TEXT," + X_ROTATE + " TEXT," + Y_ROTATE + " TEXT," + Z_ROTATE + " TEXT," + ORDER + " TEXT," + FIELD_1 + " TEXT," + FIELD_2 + " TEXT,"
			+ FIELD_3 + " TEXT," + FIELD_4 + " TEXT," + FIELD_5 + " TEXT)";

	/**
	 * Used for the asset manager and database paths, and cast to Activity during seeding to read
	 * the display size. The context must therefore be an Activity whenever the database file does
	 * not yet exist.
	 */
	private Context mContext;

	/**
	 * Nothing is opened here. SQLiteOpenHelper creates or opens the file, and so runs onCreate,
	 * only on the first getReadableDatabase or getWritableDatabase call.
	 */
	public DatabaseHandler(Context context) {
		super(context, DATABASE_PATH, null, DATABASE_VERSION);
		this.mContext = context;
	}

	/**
	 * The path must be set before construction because the constructor passes DATABASE_PATH to the
	 * superclass. A new helper is returned on each call.
	 */
	public static DatabaseHandler getDbHandler(Context context) {
		DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getPath();
		return new DatabaseHandler(context);
	}

	/**
	 * SQLiteOpenHelper calls this once, inside its own transaction, when the database file is
	 * first created. Shipped templates are copied only after the three tables exist. If the asset
	 * copy fails, the path is null and the tables stay empty. Any Exception or Error thrown during
	 * the copy is printed and swallowed, so creation still completes, but deleteFile is skipped in
	 * that case and Temp.db stays on disk.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		if (createDBStructure(db)) {
			try {
				String tempDbLocation = copyShippedDataBase();
				if (tempDbLocation != null) {
					copyTempTablesToLocalDB(db, tempDbLocation);
					// The temporary copy is needed only while attached. By this point
					// copyTempTablesToLocalDB has detached it, so the file can be removed.
					deleteFile(tempDbLocation);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Error e) {
				e.printStackTrace();
			}
		}
	}

	// function to prepare database structure
	private boolean createDBStructure(SQLiteDatabase db) {
		// Table creation runs outside the try in onCreate, so a failure here propagates to
		// SQLiteOpenHelper instead of being printed.
		db.execSQL(CREATE_TABLE_TEMPLATES);
		db.execSQL(CREATE_TABLE_TEXT_INFO);
		db.execSQL(CREATE_TABLE_DRAWABLE_INFO);
		return true;
	}

	// Copies the database shipped in the assets to a temporary file and returns its path
	private String copyShippedDataBase() throws IOException {

		InputStream myInput;
		try {
			// If the asset is absent, open throws and the catch below turns that into a null
			// result.
			myInput = mContext.getAssets().open("LOGO_MAKER_DB.db");

			// getDatabasePath resolves Temp.db in the app's databases directory, and that path is
			// later named in the ATTACH statement.
			String tempDbLocation = mContext.getDatabasePath("Temp.db").getPath();
			File file = new File(tempDbLocation);
			// The parent directory is created only when the file is missing. FileOutputStream
			// truncates any Temp.db left from an earlier run.
			if (!file.exists()) {
				file.getParentFile().mkdirs();
			}

			OutputStream myOutput = new FileOutputStream(file);

			// Copies in 2048-byte chunks until read returns -1 at the end of the asset stream.
			byte[] buffer = new byte[2048];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
			myOutput.close();
			myInput.close();
			return tempDbLocation;
		} catch (Exception e) {
			// Any failure is printed and null is returned, and onCreate treats null as no shipped
			// data.
			e.printStackTrace();
		}
		return null;
	}

	// Copies the templates of the attached temporary database, scaled to the screen size
	private boolean copyTempTablesToLocalDB(SQLiteDatabase db, String tempDbLocation) {

		// get your phone display type
		DisplayMetrics dMetrics = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dMetrics);

		// Raw pixel size of the default display, read through the Activity cast of mContext. A
		// non-Activity context throws ClassCastException here, which reaches the catch in
		// onCreate.
		int phoneHeight = dMetrics.heightPixels;
		int phoneWidth = dMetrics.widthPixels;

		// The outer catch covers the ATTACH and the transaction calls. The inner one covers
		// queries and inserts. Other exception types pass through to onCreate.
		try {
			// onCreate runs inside the helper's transaction and SQLite refuses ATTACH within a
			// transaction. So the pending work, the three new tables, is committed and the
			// transaction ended first.
			db.setTransactionSuccessful();
			db.endTransaction();
			db.execSQL("ATTACH DATABASE '" + tempDbLocation + "' AS TEMP1");
			// A fresh transaction batches the inserts below and gives SQLiteOpenHelper a
			// transaction to end after onCreate returns.
			db.beginTransaction();
			try {
				// For each shipped template in turn, one local template row is inserted, then its
				// image stickers and its text stickers are copied under the new id.
				Cursor cursorTemplate = db.rawQuery("SELECT  * FROM TEMP1." + TEMPLATES + " ;", null);

				if (cursorTemplate != null && cursorTemplate.getCount() > 0) {
					if (cursorTemplate.moveToFirst()) {
						do {
							TemplateInfo template = new TemplateInfo();
							// The shipped id is kept on template only to find this template's
							// stickers in TEMP1. The insert below leaves TEMPLATE_ID out, so the
							// local row gets a newly assigned id.
							template.setTEMPLATE_ID(cursorTemplate.getInt(0));
							template.setTHUMB_NAME(cursorTemplate.getString(1));
							template.setTEMPLATE_CATEGORY(cursorTemplate.getString(2));

							// The ratio comes from column 15 (FIELD_1), for example "3:4" gives
							// {3, 4}. The same string is also copied unchanged into FIELD1 below.
							int[] ratioForTemplate = getSizeFromRatio(cursorTemplate.getString(15));
							Point ratioSize = new Point(ratioForTemplate[0], ratioForTemplate[1]);
							Point screenSize = new Point(phoneWidth, phoneHeight);
							// ImageUtils.getWidthHeight derives the target size from the ratio and
							// the screen size. Every size and position of this template and its
							// stickers is rescaled to that target.
							Point reqWidthHeight = ImageUtils.getWidthHeight(ratioSize, screenSize);

							Point templateSize = new Point(cursorTemplate.getInt(3), cursorTemplate.getInt(4));
							// One factor per axis: the shipped size divided by the target size.
							// For a 1080 by 1440 template and a 540 by 720 target, both factors
							// are 2.0.
							float scaleX = (float) templateSize.x / reqWidthHeight.x;
							float scaleY = (float) templateSize.y / reqWidthHeight.y;

							// Dividing by the factor gives the target size back, up to float
							// rounding and int truncation: 1080 / 2.0 = 540.
							int width = (int) (cursorTemplate.getInt(3) / scaleX);
							int height = (int) (cursorTemplate.getInt(4) / scaleY);

							template.setWIDTH(width);
							template.setHEIGHT(height);
							template.setBG_TYPE(cursorTemplate.getString(5));
							template.setBG_PATH(cursorTemplate.getString(6));
							template.setBG_COLOR(cursorTemplate.getString(7));
							template.setBG_GRADIENT(cursorTemplate.getString(8));
							template.setUSER_IMAGE_PATH(cursorTemplate.getString(9));
							template.setBLUR_VALUE(cursorTemplate.getInt(10));
							template.setOVERLAY_NAME(cursorTemplate.getString(11));
							template.setOVERLAY_VALUE(cursorTemplate.getInt(12));
							template.setSHAPE_NAME(cursorTemplate.getString(13));

							// CORNER_VALUE holds five colon-separated radii, and only the
							// horizontal factor is applied to all of them.
							String cornerValue = cursorTemplate.getString(14);
							if (!cornerValue.equals("")) {
								String[] corners = cornerValue.split(":");
								// Each part is divided by scaleX and truncated: with scaleX 2.0,
								// "40:10:10:13:13" becomes "20:5:5:6:6". Any other part count
								// leaves setCORNER_VALUE uncalled. A non-numeric part throws
								// NumberFormatException, which is not an SQLException and so goes
								// up to onCreate.
								if (corners.length == 5) {
									int allSides = (int) (Integer.parseInt(corners[0]) / scaleX);
									int topLeft = (int) (Integer.parseInt(corners[1]) / scaleX);
									int topRight = (int) (Integer.parseInt(corners[2]) / scaleX);
									int bottomLeft = (int) (Integer.parseInt(corners[3]) / scaleX);
									int bottomRight = (int) (Integer.parseInt(corners[4]) / scaleX);
									String scaledCorners = String.valueOf(allSides) + ":" + String.valueOf(topLeft) + ":" + String.valueOf(topRight) + ":" + String.valueOf(bottomLeft) + ":" + String.valueOf(bottomRight);

									template.setCORNER_VALUE(scaledCorners);
								}
							} else {
								// An empty corner value is copied as it is.
								template.setCORNER_VALUE(cursorTemplate.getString(14));
							}

							template.setFIELD1(cursorTemplate.getString(15));
							template.setFIELD2(cursorTemplate.getString(16));
							template.setFIELD3(cursorTemplate.getString(17));
							template.setFIELD4(cursorTemplate.getString(18));
							template.setFIELD5(cursorTemplate.getString(19));

							// add new template row
							long newTemplateId = insertTemplateRowData(template, db);

							// Stickers are looked up in TEMP1 by the shipped id. The quoted value
							// compares as text against the TEXT TEMPLATE_ID column there.
							Cursor stickerImageCursor = db.rawQuery("SELECT * FROM TEMP1." + STICKER_DRAWABLE_INFO + " WHERE " + TEMPLATE_ID + "='" + template.getTEMPLATE_ID() + "'", null);

							if (stickerImageCursor != null && stickerImageCursor.getCount() > 0) {
								if (stickerImageCursor.moveToFirst()) {
									do {
										DrawableInfo info = new DrawableInfo();
										info.setSTICKER_ID(stickerImageCursor.getInt(0));
										info.setTEMPLATE_ID(stickerImageCursor.getInt(1));
										info.setSTICKER_TYPE(stickerImageCursor.getString(2));
										info.setSTICKER_PATH(stickerImageCursor.getString(3));

										// Positions and box sizes use the same per-axis factors as
										// the template. With both factors at 2.0, X 300 becomes
										// 150 and width 200 becomes 100. SCALE and ROTATION are
										// copied unscaled.
										info.setX(stickerImageCursor.getFloat(4) / scaleX);
										info.setY(stickerImageCursor.getFloat(5) / scaleY);
										info.setWIDTH((int) (stickerImageCursor.getInt(6) / scaleX));
										info.setHEIGHT((int) (stickerImageCursor.getInt(7) / scaleY));

										info.setCOLOR(stickerImageCursor.getString(8));
										info.setHUE(stickerImageCursor.getInt(9));
										info.setOPACITY(stickerImageCursor.getInt(10));
										// The shipped FLIP is parsed as a Java boolean string, so
										// only "true", in any case, gives true. It is reinserted
										// as a Boolean, which ContentValues stores as 1 or 0, the
										// form the readers compare with "1".
										boolean flip = Boolean.parseBoolean(stickerImageCursor.getString(11));
										info.setFLIP(flip);
										info.setSCALE(stickerImageCursor.getFloat(12));
										info.setSTICKER_SHAPE_GRADIENT(stickerImageCursor.getString(13));
										info.setSTICKER_SHAPE_BORDER_TYPE(stickerImageCursor.getString(14));
										info.setSTICKER_SHAPE_BORDER_COLOR(stickerImageCursor.getString(15));
										info.setSTICKER_SHAPE_BORDER_VALUE(stickerImageCursor.getInt(16));
										info.setSTICKER_SHAPE_SOLID_COLOR(stickerImageCursor.getString(17));
										info.setSTICKER_SHAPE_SOLID_VALUE(stickerImageCursor.getInt(18));
										info.setROTATION(stickerImageCursor.getFloat(19));
										info.setX_ROTATE(stickerImageCursor.getInt(20));
										info.setY_ROTATE(stickerImageCursor.getInt(21));
										info.setZ_ROTATE(stickerImageCursor.getInt(22));
										info.setORDER(stickerImageCursor.getInt(23));
										info.setFIELD1(stickerImageCursor.getString(24));
										info.setFIELD2(stickerImageCursor.getString(25));
										info.setFIELD3(stickerImageCursor.getString(26));
										info.setFIELD4(stickerImageCursor.getString(27));
										info.setFIELD5(stickerImageCursor.getString(28));

										// Relinks the sticker to the template row just inserted
										// locally, replacing the shipped id read from column 1.
										info.setTEMPLATE_ID((int) newTemplateId);
										// The sticker id read from column 0 is not written by the
										// insert, so the local row gets a new STICKER_ID. Passing
										// db keeps the connection open inside the current
										// transaction.
										insertDrawableInfoRowData(info, db);

									} while (stickerImageCursor.moveToNext());
								}
							}
							stickerImageCursor.close();

							// Text stickers are matched to the shipped template id in the same way
							// as image stickers.
							Cursor stickerTextCursor = db.rawQuery("SELECT * FROM TEMP1." + STICKER_TEXT_INFO + " WHERE " + TEMPLATE_ID + "='" + template.getTEMPLATE_ID() + "'", null);

							if (stickerTextCursor != null && stickerTextCursor.getCount() > 0) {
								if (stickerTextCursor.moveToFirst()) {
									do {
										TextInfo info = new TextInfo();
										info.setTEXT_ID(stickerTextCursor.getInt(0));
										info.setTEMPLATE_ID(stickerTextCursor.getInt(1));
										info.setSTICKER_TYPE(stickerTextCursor.getString(2));
										info.setTEXT(stickerTextCursor.getString(3));
										// Same per-axis scaling as image stickers. TEXT_SIZE,
										// SCALE and TEXT_STOCK_VALUE are copied unscaled.
										info.setX(stickerTextCursor.getFloat(4) / scaleX);
										info.setY(stickerTextCursor.getFloat(5) / scaleY);
										info.setWIDTH((int) (stickerTextCursor.getInt(6) / scaleX));
										info.setHEIGHT((int) (stickerTextCursor.getInt(7) / scaleY));
										info.setFONT_NAME(stickerTextCursor.getString(8));
										info.setTEXT_COLOR(stickerTextCursor.getString(9));
										info.setTEXT_TEXTURE(stickerTextCursor.getString(10));
										info.setTEXT_OPACITY(stickerTextCursor.getInt(11));
										info.setSHADOW_COLOR(stickerTextCursor.getString(12));
										info.setSHADOW_VALUE(stickerTextCursor.getInt(13));
										info.setBG_COLOR(stickerTextCursor.getString(14));
										info.setBG_TEXTURE(stickerTextCursor.getString(15));
										info.setBG_OPACITY(stickerTextCursor.getInt(16));
										info.setTEXT_GRAVITY(stickerTextCursor.getString(17));
										info.setTEXT_STYLE(stickerTextCursor.getString(18));

										// Parsed the same way as the image sticker FLIP, and
										// reinserted as 1 or 0.
										boolean flip = Boolean.parseBoolean(stickerTextCursor.getString(19));
										info.setFLIP(flip);
										info.setSCALE(stickerTextCursor.getFloat(20));

										info.setTEXT_SIZE(stickerTextCursor.getInt(21));
										info.setTEXT_CAPS(stickerTextCursor.getString(22));
										info.setTEXT_GRADIENT(stickerTextCursor.getString(23));
										info.setTEXT_STOCK_COLOR(stickerTextCursor.getString(24));
										info.setTEXT_STOCK_VALUE(stickerTextCursor.getFloat(25));

										info.setROTATION(stickerTextCursor.getFloat(26));
										info.setX_ROTATE(stickerTextCursor.getInt(27));
										info.setY_ROTATE(stickerTextCursor.getInt(28));
										info.setZ_ROTATE(stickerTextCursor.getInt(29));
										info.setORDER(stickerTextCursor.getInt(30));

										info.setFIELD1(stickerTextCursor.getString(31));
										info.setFIELD2(stickerTextCursor.getString(32));
										info.setFIELD3(stickerTextCursor.getString(33));
										info.setFIELD4(stickerTextCursor.getString(34));
										info.setFIELD5(stickerTextCursor.getString(35));

										// The text sticker is relinked to the new local template
										// id before it is inserted.
										info.setTEMPLATE_ID((int) newTemplateId);
										insertTextRowData(info, db);

									} while (stickerTextCursor.moveToNext());
								}
							}
							stickerTextCursor.close();
						} while (cursorTemplate.moveToNext());
					}
				}
				cursorTemplate.close();
				// Commits the copied rows and ends the transaction, since DETACH also cannot run
				// inside one. A new transaction is then opened for SQLiteOpenHelper to close after
				// onCreate.
				db.setTransactionSuccessful();
				db.endTransaction();
				db.execSQL("DETACH DATABASE TEMP1;");
				db.beginTransaction();

			} catch (SQLException e) {
				// A query or insert failure jumps here, skipping the commit and DETACH steps
				// above; the exception is only printed.
				e.printStackTrace();
			}

		} catch (SQLException e) {
			Log.e("Exception", " Error " + e.toString());
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Removes the file at path if present. The result of File.delete is not checked, so a failed
	 * delete leaves the file and reports nothing.
	 */
	public void deleteFile(String path) {
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * With DATABASE_VERSION at 1, no version change has occurred. Raising the version would call
	 * this, and the schema would stay as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// Inserts a template row
	public long insertTemplateRow(TemplateInfo info) {
		// Opens its own writable handle and closes it after the insert. TEMPLATE_ID is left out,
		// so SQLite assigns the next rowid. The returned value is that id, or -1 when insert
		// fails.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(THUMB_NAME, info.getTHUMB_NAME());
		values.put(TEMPLATE_CATEGORY, info.getTEMPLATE_CATEGORY());
		values.put(WIDTH, info.getWIDTH());
		values.put(HEIGHT, info.getHEIGHT());
		values.put(BG_TYPE, info.getBG_TYPE());
		values.put(BG_PATH, info.getBG_PATH());
		values.put(BG_COLOR, info.getBG_COLOR());
		values.put(BG_GRADIENT, info.getBG_GRADIENT());
		values.put(USER_IMAGE_PATH, info.getUSER_IMAGE_PATH());
		values.put(BLUR_VALUE, info.getBLUR_VALUE());
		values.put(OVERLAY_NAME, info.getOVERLAY_NAME());
		values.put(OVERLAY_VALUE, info.getOVERLAY_VALUE());
		values.put(SHAPE_NAME, info.getSHAPE_NAME());
		values.put(CORNER_VALUE, info.getCORNER_VALUE());
		values.put(FIELD_1, info.getFIELD1());
		values.put(FIELD_2, info.getFIELD2());
		values.put(FIELD_3, info.getFIELD3());
		values.put(FIELD_4, info.getFIELD4());
		values.put(FIELD_5, info.getFIELD5());

		// Inserting Row
		long rowId = db.insert(TEMPLATES, null, values);
		db.close(); // Closing database connection

		return rowId;
	}

	/**
	 * Writes one image sticker through a handle it opens and closes itself. The new row id is
	 * discarded. STICKER_ID is assigned by SQLite, and TEMPLATE_ID must already hold the owning
	 * template's id.
	 */
	public void insertDrawableInfoRow(DrawableInfo info) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(TEMPLATE_ID, info.getTEMPLATE_ID());
		values.put(STICKER_TYPE, info.getSTICKER_TYPE());
		values.put(STICKER_PATH, info.getSTICKER_PATH());
		values.put(X, info.getX());
		values.put(Y, info.getY());
		values.put(WIDTH, info.getWIDTH());
		values.put(HEIGHT, info.getHEIGHT());

		values.put(STICKER_COLOR, info.getCOLOR());
		values.put(STICKER_HUE, info.getHUE());
		values.put(STICKER_OPACITY, info.getOPACITY());

		// The Boolean FLIP is stored as 1 or 0, which getDrawableInfoList reads back by comparing
		// with "1".
		values.put(FLIP, info.getFLIP());
		values.put(SCALE, info.getSCALE());

		values.put(STICKER_SHAPE_GRADIENT, info.getSTICKER_SHAPE_GRADIENT());
		values.put(STICKER_SHAPE_BORDER_TYPE, info.getSTICKER_SHAPE_BORDER_TYPE());
		values.put(STICKER_SHAPE_BORDER_COLOR, info.getSTICKER_SHAPE_BORDER_COLOR());
		values.put(STICKER_SHAPE_BORDER_VALUE, info.getSTICKER_SHAPE_BORDER_VALUE());
		values.put(STICKER_SHAPE_SOLID_COLOR, info.getSTICKER_SHAPE_SOLID_COLOR());
		values.put(STICKER_SHAPE_SOLID_VALUE, info.getSTICKER_SHAPE_SOLID_VALUE());

		values.put(ROTATION, info.getROTATION());
		values.put(X_ROTATE, info.getX_ROTATE());
		values.put(Y_ROTATE, info.getY_ROTATE());
		values.put(Z_ROTATE, info.getZ_ROTATE());
		values.put(ORDER, info.getORDER());

		values.put(FIELD_1, info.getFIELD1());
		values.put(FIELD_2, info.getFIELD2());
		values.put(FIELD_3, info.getFIELD3());
		values.put(FIELD_4, info.getFIELD4());
		values.put(FIELD_5, info.getFIELD5());
		// Inserting Row

		db.insert(STICKER_DRAWABLE_INFO, null, values);
		db.close(); // Closing database connection
	}

	/**
	 * Opens and closes its own handle per call. TEXT_ID is assigned by SQLite, and TEMPLATE_ID
	 * must already hold the owning template's id.
	 */
	public void insertTextRow(TextInfo info) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(TEMPLATE_ID, info.getTEMPLATE_ID());
		values.put(STICKER_TYPE, info.getSTICKER_TYPE());
		values.put(TEXT, info.getTEXT());
		values.put(X, info.getX());
		values.put(Y, info.getY());
		values.put(WIDTH, info.getWIDTH());
		values.put(HEIGHT, info.getHEIGHT());
		values.put(FONT_NAME, info.getFONT_NAME());
		values.put(TEXT_COLOR, info.getTEXT_COLOR());
		values.put(TEXT_TEXTURE, info.getTEXT_TEXTURE());
		values.put(TEXT_OPACITY, info.getTEXT_OPACITY());
		values.put(SHADOW_COLOR, info.getSHADOW_COLOR());
		values.put(SHADOW_VALUE, info.getSHADOW_VALUE());
		// Text background values go into the TEXT_BG_* columns of the text table, not the BG_*
		// columns of TEMPLATES.
		values.put(TEXT_BG_COLOR, info.getBG_COLOR());
		values.put(TEXT_BG_TEXTURE, info.getBG_TEXTURE());
		values.put(TEXT_BG_OPACITY, info.getBG_OPACITY());
		values.put(TEXT_GRAVITY, info.getTEXT_GRAVITY());
		values.put(TEXT_STYLE, info.getTEXT_STYLE());

		values.put(FLIP, info.getFLIP());
		values.put(SCALE, info.getSCALE());
		values.put(TEXT_SIZE, info.getTEXT_SIZE());
		values.put(TEXT_CAPS, info.getTEXT_CAPS());
		values.put(TEXT_GRADIENT, info.getTEXT_GRADIENT());
		values.put(TEXT_STOCK_COLOR, info.getTEXT_STOCK_COLOR());
		values.put(TEXT_STOCK_VALUE, info.getTEXT_STOCK_VALUE());
		values.put(ROTATION, info.getROTATION());
		// The three axis rotations are written as floats here, while the image sticker inserts
		// write them as they come from DrawableInfo.
		values.put(X_ROTATE, (float) info.getX_ROTATE());
		values.put(Y_ROTATE, (float) info.getY_ROTATE());
		values.put(Z_ROTATE, (float) info.getZ_ROTATE());
		values.put(ORDER, info.getORDER());
		values.put(FIELD_1, info.getFIELD1());
		values.put(FIELD_2, info.getFIELD2());
		values.put(FIELD_3, info.getFIELD3());
		values.put(FIELD_4, info.getFIELD4());
		values.put(FIELD_5, info.getFIELD5());
		// Inserting Row

		db.insert(STICKER_TEXT_INFO, null, values);
		db.close(); // Closing database connection
	}

	// Getting List of Templates with the given id
	public ArrayList<TemplateInfo> getTemplateListFromTemplateId(int tempId) {
		// TEMPLATE_ID is the primary key, so the list holds at most one entry, and only its id and
		// thumbnail name are filled.
		ArrayList<TemplateInfo> templateList = new ArrayList<TemplateInfo>();

		// The quoted id still matches because the INTEGER column's affinity converts the text
		// literal to a number before comparing.
		String selectQuery = "SELECT  * FROM " + TEMPLATES + " WHERE " + TEMPLATE_ID + "='" + tempId + "' ORDER BY " + TEMPLATE_ID + " DESC;";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					TemplateInfo info = new TemplateInfo();
					info.setTEMPLATE_ID(cursor.getInt(0));
					info.setTHUMB_NAME(cursor.getString(1));
					// Adding template to list
					templateList.add(info);
				} while (cursor.moveToNext());
			}
		}

		// The cursor and the database are both closed on every call, so each call reopens the
		// database.
		if (cursor != null)
			cursor.close();
		db.close();
		// return template list
		return templateList;
	}

	/**
	 * Returns a new TemplateInfo in every case. When no row has this id, none of its setters run,
	 * and the caller gets TemplateInfo's defaults rather than null.
	 */
	public TemplateInfo getTemplateByID(int id) {
		TemplateInfo template = new TemplateInfo();
		String selectQuery = "SELECT  * FROM " + TEMPLATES + " WHERE " + TEMPLATE_ID + " = " + id + ";";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				// The loop runs at most once because the id is the primary key. WIDTH and HEIGHT
				// come back as stored, which for seeded templates is already fitted to the screen.
				do {
					template.setTEMPLATE_ID(cursor.getInt(0));
					template.setTHUMB_NAME(cursor.getString(1));
					template.setTEMPLATE_CATEGORY(cursor.getString(2));

					template.setWIDTH(cursor.getInt(3));
					template.setHEIGHT(cursor.getInt(4));

					template.setBG_TYPE(cursor.getString(5));
					template.setBG_PATH(cursor.getString(6));
					template.setBG_COLOR(cursor.getString(7));
					template.setBG_GRADIENT(cursor.getString(8));
					template.setUSER_IMAGE_PATH(cursor.getString(9));
					template.setBLUR_VALUE(cursor.getInt(10));
					template.setOVERLAY_NAME(cursor.getString(11));
					template.setOVERLAY_VALUE(cursor.getInt(12));

					template.setSHAPE_NAME(cursor.getString(13));
					template.setCORNER_VALUE(cursor.getString(14));

					template.setFIELD1(cursor.getString(15));
					template.setFIELD2(cursor.getString(16));
					template.setFIELD3(cursor.getString(17));
					template.setFIELD4(cursor.getString(18));
					template.setFIELD5(cursor.getString(19));

				} while (cursor.moveToNext());
			}
		}

		if (cursor != null)
			cursor.close();
		db.close();

		// return template
		return template;
	}

	// Getting List of all Templates of a category
	public ArrayList<TemplateInfo> getTemplateListFromCategoryName(String categoryName) {
		// The category is bound as a parameter rather than concatenated. Rows come highest id
		// first, each with all twenty template columns read by the indices of
		// CREATE_TABLE_TEMPLATES.
		ArrayList<TemplateInfo> templateList = new ArrayList<TemplateInfo>();
		String selectQuery = "SELECT  * FROM " + TEMPLATES + " WHERE " + TEMPLATE_CATEGORY + "=? ORDER BY " + TEMPLATE_ID + " DESC;";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(categoryName) });

		// looping through all rows and adding to list
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					TemplateInfo info = new TemplateInfo();
					info.setTEMPLATE_ID(cursor.getInt(0));
					info.setTHUMB_NAME(cursor.getString(1));
					info.setTEMPLATE_CATEGORY(cursor.getString(2));
					info.setWIDTH(cursor.getInt(3));
					info.setHEIGHT(cursor.getInt(4));
					info.setBG_TYPE(cursor.getString(5));
					info.setBG_PATH(cursor.getString(6));
					info.setBG_COLOR(cursor.getString(7));
					info.setBG_GRADIENT(cursor.getString(8));
					info.setUSER_IMAGE_PATH(cursor.getString(9));
					info.setBLUR_VALUE(cursor.getInt(10));
					info.setOVERLAY_NAME(cursor.getString(11));
					info.setOVERLAY_VALUE(cursor.getInt(12));
					info.setSHAPE_NAME(cursor.getString(13));
					info.setCORNER_VALUE(cursor.getString(14));
					info.setFIELD1(cursor.getString(15));
					info.setFIELD2(cursor.getString(16));
					info.setFIELD3(cursor.getString(17));
					info.setFIELD4(cursor.getString(18));
					info.setFIELD5(cursor.getString(19));

					templateList.add(info);

				} while (cursor.moveToNext());
			}
		}

		if (cursor != null)
			cursor.close();
		db.close();
		// return template list
		return templateList;
	}

	// Getting List of all Templates of a category in random order
	public ArrayList<TemplateInfo> getTemplateListFromCategoryNameRandom(String categoryName) {
		// Fills the same twenty columns as getTemplateListFromCategoryName. SQLite's RANDOM()
		// ordering gives a new order on each call.
		ArrayList<TemplateInfo> templateList = new ArrayList<TemplateInfo>();
		String selectQuery = "SELECT  * FROM " + TEMPLATES + " WHERE " + TEMPLATE_CATEGORY + "=? ORDER BY RANDOM();";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(categoryName) });

		// looping through all rows and adding to list
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					TemplateInfo info = new TemplateInfo();
					info.setTEMPLATE_ID(cursor.getInt(0));
					info.setTHUMB_NAME(cursor.getString(1));
					info.setTEMPLATE_CATEGORY(cursor.getString(2));
					info.setWIDTH(cursor.getInt(3));
					info.setHEIGHT(cursor.getInt(4));
					info.setBG_TYPE(cursor.getString(5));
					info.setBG_PATH(cursor.getString(6));
					info.setBG_COLOR(cursor.getString(7));
					info.setBG_GRADIENT(cursor.getString(8));
					info.setUSER_IMAGE_PATH(cursor.getString(9));
					info.setBLUR_VALUE(cursor.getInt(10));
					info.setOVERLAY_NAME(cursor.getString(11));
					info.setOVERLAY_VALUE(cursor.getInt(12));
					info.setSHAPE_NAME(cursor.getString(13));
					info.setCORNER_VALUE(cursor.getString(14));
					info.setFIELD1(cursor.getString(15));
					info.setFIELD2(cursor.getString(16));
					info.setFIELD3(cursor.getString(17));
					info.setFIELD4(cursor.getString(18));
					info.setFIELD5(cursor.getString(19));

					templateList.add(info);

				} while (cursor.moveToNext());
			}
		}

		if (cursor != null)
			cursor.close();
		db.close();
		// return template list
		return templateList;
	}

	// Counts stickers whose path starts with the given path in other templates
	public int getDrawablePathCount(int tempId, String pathPrefix) {
		// The prefix becomes a LIKE pattern, so a % or _ inside it acts as a wildcard, and
		// SQLite's LIKE ignores ASCII case by default. COUNT(STICKER_TYPE) skips rows whose
		// STICKER_TYPE is null. COUNT yields exactly one row. For example, with two matches in
		// template 3, one in template 5 and tempId 5, the result is 2.
		int count = 0;
		String selectQuery = //
		"select COUNT(" + STICKER_TYPE + ") from " + STICKER_DRAWABLE_INFO + " where " + STICKER_PATH + " LIKE ? and " + TEMPLATE_ID + "!=" + tempId + ";";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { pathPrefix + "%" });

		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					count = cursor.getInt(0);
				} while (cursor.moveToNext());
			}
		}
		if (cursor != null)
			cursor.close();
		db.close();
		return count;
	}

	/**
	 * Returns the image stickers of template tempId with positions and sizes as stored, in
	 * SQLite's row order, since there is no ORDER BY.
	 */
	public ArrayList<DrawableInfo> getDrawableInfoList(int tempId, String stickerType) {
		ArrayList<DrawableInfo> stickerList = new ArrayList<DrawableInfo>();
		// The quoted id matches because the insert methods write TEMPLATE_ID as an int, which the
		// TEXT column stores as its text form.
		String selectQuery = "SELECT * FROM " + STICKER_DRAWABLE_INFO + " WHERE " + TEMPLATE_ID + "='" + tempId + "'";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					DrawableInfo info = new DrawableInfo();
					info.setSTICKER_ID(cursor.getInt(0));
					info.setTEMPLATE_ID(cursor.getInt(1));
					info.setSTICKER_TYPE(cursor.getString(2));
					info.setSTICKER_PATH(cursor.getString(3));
					info.setX(cursor.getFloat(4));
					info.setY(cursor.getFloat(5));
					info.setWIDTH(cursor.getInt(6));
					info.setHEIGHT(cursor.getInt(7));

					info.setCOLOR(cursor.getString(8));
					info.setHUE(cursor.getInt(9));
					info.setOPACITY(cursor.getInt(10));

					// FLIP was written as a Boolean and stored as 1 or 0, so only "1" means
					// flipped.
					String flip = cursor.getString(11);
					if (flip.equals("1")) {
						info.setFLIP(true);
					} else {
						info.setFLIP(false);
					}
					info.setSCALE(cursor.getFloat(12));

					info.setSTICKER_SHAPE_GRADIENT(cursor.getString(13));
					info.setSTICKER_SHAPE_BORDER_TYPE(cursor.getString(14));
					info.setSTICKER_SHAPE_BORDER_COLOR(cursor.getString(15));

					info.setSTICKER_SHAPE_BORDER_VALUE(cursor.getInt(16));

					info.setSTICKER_SHAPE_SOLID_COLOR(cursor.getString(17));
					info.setSTICKER_SHAPE_SOLID_VALUE(cursor.getInt(18));

					info.setROTATION(cursor.getFloat(19));

					info.setX_ROTATE(cursor.getInt(20));
					info.setY_ROTATE(cursor.getInt(21));
					info.setZ_ROTATE(cursor.getInt(22));
					info.setORDER(cursor.getInt(23));

					info.setFIELD1(cursor.getString(24));
					info.setFIELD2(cursor.getString(25));
					info.setFIELD3(cursor.getString(26));
					info.setFIELD4(cursor.getString(27));
					info.setFIELD5(cursor.getString(28));

					// Adding sticker to list
					stickerList.add(info);
				} while (cursor.moveToNext());
			}
		}
		if (cursor != null)
			cursor.close();
		db.close();
		// return sticker list
		return stickerList;
	}

	// Getting List of all text stickers of a template
	public ArrayList<TextInfo> getTextInfoList(int tempId) {
		// Text stickers of template tempId, read by the column indices of CREATE_TABLE_TEXT_INFO
		// and returned in SQLite's row order.
		ArrayList<TextInfo> textList = new ArrayList<TextInfo>();
		String selectQuery = "SELECT * FROM " + STICKER_TEXT_INFO + " WHERE " + TEMPLATE_ID + "='" + tempId + "'";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					TextInfo info = new TextInfo();
					info.setTEXT_ID(cursor.getInt(0));
					info.setTEMPLATE_ID(cursor.getInt(1));
					info.setSTICKER_TYPE(cursor.getString(2));
					info.setTEXT(cursor.getString(3));
					info.setX(cursor.getFloat(4));
					info.setY(cursor.getFloat(5));
					info.setWIDTH(cursor.getInt(6));
					info.setHEIGHT(cursor.getInt(7));
					info.setFONT_NAME(cursor.getString(8));
					info.setTEXT_COLOR(cursor.getString(9));
					info.setTEXT_TEXTURE(cursor.getString(10));
					info.setTEXT_OPACITY(cursor.getInt(11));
					info.setSHADOW_COLOR(cursor.getString(12));
					info.setSHADOW_VALUE(cursor.getInt(13));
					info.setBG_COLOR(cursor.getString(14));
					info.setBG_TEXTURE(cursor.getString(15));
					info.setBG_OPACITY(cursor.getInt(16));
					info.setTEXT_GRAVITY(cursor.getString(17));
					info.setTEXT_STYLE(cursor.getString(18));

					// A saved FLIP is stored as 1/0, as in getDrawableInfoList.
					boolean flip = "1".equals(cursor.getString(19));
					info.setFLIP(flip);
					info.setSCALE(cursor.getFloat(20));

					info.setTEXT_SIZE(cursor.getInt(21));
					info.setTEXT_CAPS(cursor.getString(22));
					info.setTEXT_GRADIENT(cursor.getString(23));
					info.setTEXT_STOCK_COLOR(cursor.getString(24));
					info.setTEXT_STOCK_VALUE(cursor.getFloat(25));

					info.setROTATION(cursor.getFloat(26));
					info.setX_ROTATE(cursor.getInt(27));
					info.setY_ROTATE(cursor.getInt(28));
					info.setZ_ROTATE(cursor.getInt(29));
					info.setORDER(cursor.getInt(30));

					info.setFIELD1(cursor.getString(31));
					info.setFIELD2(cursor.getString(32));
					info.setFIELD3(cursor.getString(33));
					info.setFIELD4(cursor.getString(34));
					info.setFIELD5(cursor.getString(35));
					// Adding text to list
					textList.add(info);
				} while (cursor.moveToNext());
			}
		}
		if (cursor != null)
			cursor.close();
		db.close();
		// return text list
		return textList;
	}

	// The template categories (industries), shipped ones only: saved designs and exports aside
	public ArrayList<String> getTemplateCategoryList() {
		// Results are distinct and sorted. Rows with a null category drop out too, because NOT IN
		// against NULL does not evaluate to true. The cursor starts before the first row, so
		// moveToNext alone walks it.
		ArrayList<String> categories = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT DISTINCT " + TEMPLATE_CATEGORY + " FROM " + TEMPLATES + " WHERE " + TEMPLATE_CATEGORY + " NOT IN (?, ?) ORDER BY " + TEMPLATE_CATEGORY + ";", new String[] { "My Design", "TEMP" });
		while (cursor.moveToNext()) {
			categories.add(cursor.getString(0));
		}
		cursor.close();
		db.close();
		return categories;
	}

	// Delete template info
	public boolean deleteTemplateInfo(int tempId) {
		// Deletes the template row first, then the image and text sticker rows linked to it.
		// Returns true once all three statements have run. Any exception is printed and false is
		// returned without reaching db.close.
		try {
			SQLiteDatabase db = this.getWritableDatabase();

			// In TEMPLATES the quoted id is converted to an integer for comparison. In the sticker
			// tables it matches the text form of the stored id.
			db.execSQL("DELETE FROM " + TEMPLATES + " WHERE " + TEMPLATE_ID + "='" + tempId + "'");
			db.execSQL("DELETE FROM " + STICKER_DRAWABLE_INFO + " WHERE " + TEMPLATE_ID + "='" + tempId + "'");
			db.execSQL("DELETE FROM " + STICKER_TEXT_INFO + " WHERE " + TEMPLATE_ID + "='" + tempId + "'");

			db.close(); // Closing database connection
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	// Parses a ratio like "3:4-..." into {width, height}, defaulting to 3:4
	private int[] getSizeFromRatio(String ratio) {
		// Only the text before the first "-" counts, split at ":". "16:9-wide" gives {16, 9}. For
		// "abc", parseInt fails, and for "5" the second index is out of range; both fall back to
		// {3, 4} through the catch of Exception or Error.
		String[] parts = ratio.split("-");
		int[] size = new int[2];

		try {
			String[] ratioWH = parts[0].split(":");
			size[0] = Integer.parseInt(ratioWH[0]);
			size[1] = Integer.parseInt(ratioWH[1]);
		} catch (Exception | Error e) {
			size[0] = 3;
			size[1] = 4;
		}

		return size;
	}

	/**
	 * A null db makes this open and close its own writable handle. A passed handle is used and
	 * left open, so the seeding loop's transaction and attached database stay in place.
	 * TEMPLATE_ID is omitted, so the result is the new rowid, or -1 on failure, and the seeding
	 * loop relinks stickers with it.
	 */
	public long insertTemplateRowData(TemplateInfo info, SQLiteDatabase db) {
		SQLiteDatabase database = (db == null) ? getWritableDatabase() : db;

		ContentValues values = new ContentValues();
		values.put(THUMB_NAME, info.getTHUMB_NAME());
		values.put(TEMPLATE_CATEGORY, info.getTEMPLATE_CATEGORY());
		values.put(WIDTH, info.getWIDTH());
		values.put(HEIGHT, info.getHEIGHT());
		values.put(BG_TYPE, info.getBG_TYPE());
		values.put(BG_PATH, info.getBG_PATH());
		values.put(BG_COLOR, info.getBG_COLOR());
		values.put(BG_GRADIENT, info.getBG_GRADIENT());
		values.put(USER_IMAGE_PATH, info.getUSER_IMAGE_PATH());
		values.put(BLUR_VALUE, info.getBLUR_VALUE());
		values.put(OVERLAY_NAME, info.getOVERLAY_NAME());
		values.put(OVERLAY_VALUE, info.getOVERLAY_VALUE());
		values.put(SHAPE_NAME, info.getSHAPE_NAME());
		values.put(CORNER_VALUE, info.getCORNER_VALUE());
		values.put(FIELD_1, info.getFIELD1());
		values.put(FIELD_2, info.getFIELD2());
		values.put(FIELD_3, info.getFIELD3());
		values.put(FIELD_4, info.getFIELD4());
		values.put(FIELD_5, info.getFIELD5());

		long id = database.insert(TEMPLATES, null, values);

		// Closing database connection opened here
		if (db == null)
			database.close();
		return id;
	}

	/**
	 * Follows the same handle rule as insertTemplateRowData. STICKER_ID is omitted, and the result
	 * is the new id, or -1 when the insert fails.
	 */
	public long insertDrawableInfoRowData(DrawableInfo info, SQLiteDatabase db) {
		SQLiteDatabase database = (db == null) ? getWritableDatabase() : db;

		ContentValues values = new ContentValues();
		values.put(TEMPLATE_ID, info.getTEMPLATE_ID());
		values.put(STICKER_TYPE, info.getSTICKER_TYPE());
		values.put(STICKER_PATH, info.getSTICKER_PATH());
		values.put(X, info.getX());
		values.put(Y, info.getY());
		values.put(WIDTH, info.getWIDTH());
		values.put(HEIGHT, info.getHEIGHT());

		values.put(STICKER_COLOR, info.getCOLOR());
		values.put(STICKER_HUE, info.getHUE());
		values.put(STICKER_OPACITY, info.getOPACITY());

		values.put(FLIP, info.getFLIP());
		values.put(SCALE, info.getSCALE());

		values.put(STICKER_SHAPE_GRADIENT, info.getSTICKER_SHAPE_GRADIENT());
		values.put(STICKER_SHAPE_BORDER_TYPE, info.getSTICKER_SHAPE_BORDER_TYPE());
		values.put(STICKER_SHAPE_BORDER_COLOR, info.getSTICKER_SHAPE_BORDER_COLOR());
		values.put(STICKER_SHAPE_BORDER_VALUE, info.getSTICKER_SHAPE_BORDER_VALUE());
		values.put(STICKER_SHAPE_SOLID_COLOR, info.getSTICKER_SHAPE_SOLID_COLOR());
		values.put(STICKER_SHAPE_SOLID_VALUE, info.getSTICKER_SHAPE_SOLID_VALUE());

		values.put(ROTATION, info.getROTATION());
		values.put(X_ROTATE, info.getX_ROTATE());
		values.put(Y_ROTATE, info.getY_ROTATE());
		values.put(Z_ROTATE, info.getZ_ROTATE());
		values.put(ORDER, info.getORDER());

		values.put(FIELD_1, info.getFIELD1());
		values.put(FIELD_2, info.getFIELD2());
		values.put(FIELD_3, info.getFIELD3());
		values.put(FIELD_4, info.getFIELD4());
		values.put(FIELD_5, info.getFIELD5());

		long id = database.insert(STICKER_DRAWABLE_INFO, null, values);
		// Closing database connection opened here
		if (db == null)
			database.close();
		return id;
	}

	/**
	 * Follows the same handle rule as insertTemplateRowData. TEXT_ID is omitted and assigned by
	 * SQLite, and the new id is not returned.
	 */
	public void insertTextRowData(TextInfo info, SQLiteDatabase db) {
		SQLiteDatabase database = (db == null) ? getWritableDatabase() : db;

		ContentValues values = new ContentValues();
		values.put(TEMPLATE_ID, info.getTEMPLATE_ID());
		values.put(STICKER_TYPE, info.getSTICKER_TYPE());
		values.put(TEXT, info.getTEXT());
		values.put(X, info.getX());
		values.put(Y, info.getY());
		values.put(WIDTH, info.getWIDTH());
		values.put(HEIGHT, info.getHEIGHT());
		values.put(FONT_NAME, info.getFONT_NAME());
		values.put(TEXT_COLOR, info.getTEXT_COLOR());
		values.put(TEXT_TEXTURE, info.getTEXT_TEXTURE());
		values.put(TEXT_OPACITY, info.getTEXT_OPACITY());
		values.put(SHADOW_COLOR, info.getSHADOW_COLOR());
		values.put(SHADOW_VALUE, info.getSHADOW_VALUE());
		values.put(TEXT_BG_COLOR, info.getBG_COLOR());
		values.put(TEXT_BG_TEXTURE, info.getBG_TEXTURE());
		values.put(TEXT_BG_OPACITY, info.getBG_OPACITY());
		values.put(TEXT_GRAVITY, info.getTEXT_GRAVITY());
		values.put(TEXT_STYLE, info.getTEXT_STYLE());

		values.put(FLIP, info.getFLIP());
		values.put(SCALE, info.getSCALE());
		values.put(TEXT_SIZE, info.getTEXT_SIZE());
		values.put(TEXT_CAPS, info.getTEXT_CAPS());
		values.put(TEXT_GRADIENT, info.getTEXT_GRADIENT());
		values.put(TEXT_STOCK_COLOR, info.getTEXT_STOCK_COLOR());
		values.put(TEXT_STOCK_VALUE, info.getTEXT_STOCK_VALUE());
		values.put(ROTATION, info.getROTATION());
		// The axis rotations are written as floats, as in insertTextRow.
		values.put(X_ROTATE, (float) info.getX_ROTATE());
		values.put(Y_ROTATE, (float) info.getY_ROTATE());
		values.put(Z_ROTATE, (float) info.getZ_ROTATE());
		values.put(ORDER, info.getORDER());
		values.put(FIELD_1, info.getFIELD1());
		values.put(FIELD_2, info.getFIELD2());
		values.put(FIELD_3, info.getFIELD3());
		values.put(FIELD_4, info.getFIELD4());
		values.put(FIELD_5, info.getFIELD5());

		database.insert(STICKER_TEXT_INFO, null, values);

		// Closing database connection opened here
		if (db == null)
			database.close();
	}

}
