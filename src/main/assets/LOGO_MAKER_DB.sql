-- The templates shipped with the app. Build the asset with:
--   rm -f LOGO_MAKER_DB.db && sqlite3 LOGO_MAKER_DB.db < LOGO_MAKER_DB.sql
-- DatabaseHandler.copyTempTablesToLocalDB reads these columns by position, in this order.
-- Sizes are in the template's own pixels (WIDTH x HEIGHT); X, Y are a sticker's top-left corner.
-- The import gives each template a new id and points its stickers (by TEMPLATE_ID) at it.
-- FIELD_1 of a template is its ratio. BLUR_VALUE 1 shows the background. FLIP is "true"/"false".
CREATE TABLE TEMPLATES(TEMPLATE_ID INTEGER PRIMARY KEY, THUMB_NAME TEXT, TEMPLATE_CATEGORY TEXT,
  WIDTH TEXT, HEIGHT TEXT, BG_TYPE TEXT, BG_PATH TEXT, BG_COLOR TEXT, BG_GRADIENT TEXT,
  USER_IMAGE_PATH TEXT, BLUR_VALUE TEXT, OVERLAY_NAME TEXT, OVERLAY_VALUE TEXT, SHAPE_NAME TEXT,
  CORNER_VALUE TEXT, FIELD_1 TEXT, FIELD_2 TEXT, FIELD_3 TEXT, FIELD_4 TEXT, FIELD_5 TEXT);
CREATE TABLE STICKER_TEXT_INFO(TEXT_ID INTEGER PRIMARY KEY, TEMPLATE_ID TEXT, STICKER_TYPE TEXT,
  TEXT TEXT, X TEXT, Y TEXT, WIDTH TEXT, HEIGHT TEXT, FONT_NAME TEXT, TEXT_COLOR TEXT,
  TEXT_TEXTURE TEXT, TEXT_OPACITY TEXT, SHADOW_COLOR TEXT, SHADOW_VALUE TEXT, TEXT_BG_COLOR TEXT,
  TEXT_BG_TEXTURE TEXT, TEXT_BG_OPACITY TEXT, TEXT_GRAVITY TEXT, TEXT_STYLE TEXT, FLIP TEXT,
  SCALE TEXT, TEXT_SIZE TEXT, TEXT_CAPS TEXT, TEXT_GRADIENT TEXT, TEXT_STOCK_COLOR TEXT,
  TEXT_STOCK_VALUE TEXT, ROTATION TEXT, X_ROTATE TEXT, Y_ROTATE TEXT, Z_ROTATE TEXT, ORDER1 TEXT,
  FIELD_1 TEXT, FIELD_2 TEXT, FIELD_3 TEXT, FIELD_4 TEXT, FIELD_5 TEXT);
CREATE TABLE STICKER_IMAGE_INFO(STICKER_ID INTEGER PRIMARY KEY, TEMPLATE_ID TEXT, STICKER_TYPE TEXT,
  STICKER_PATH TEXT, X TEXT, Y TEXT, WIDTH TEXT, HEIGHT TEXT, STICKER_COLOR TEXT, STICKER_HUE TEXT,
  STICKER_OPACITY TEXT, FLIP TEXT, SCALE TEXT, STICKER_SHAPE_GRADIENT TEXT,
  STICKER_SHAPE_BORDER_TYPE TEXT, STICKER_SHAPE_BORDER_COLOR TEXT, STICKER_SHAPE_BORDER_VALUE TEXT,
  STICKER_SHAPE_SOLID_COLOR TEXT, STICKER_SHAPE_SOLID_VALUE TEXT, ROTATION TEXT, X_ROTATE TEXT,
  Y_ROTATE TEXT, Z_ROTATE TEXT, ORDER1 TEXT, FIELD_1 TEXT, FIELD_2 TEXT, FIELD_3 TEXT, FIELD_4 TEXT,
  FIELD_5 TEXT);

INSERT INTO TEMPLATES VALUES
 (101, 'bakery_1', 'Bakery', '1080', '1080', 'COLOR', '', '#FFF3E0', '', '', '1', '', '0', '', '', '1:1', '', '', '', ''),
 (102, 'bakery_2', 'Bakery', '1080', '1080', 'GRADIENT', '', '', '{"Orientation":"TOP_BOTTOM","Color1":"#FFE0B2","Color2":"#FB8C00"}',
  '', '1', '', '0', '', '54:54:54:54:54', '1:1', '', '', '', ''),
 (201, 'fitness_1', 'Fitness', '1200', '900', 'COLOR', '', '#E3F2FD', '', '', '1', '', '0', '', '', '4:3', '', '', '', '');

-- one shape sticker a template: STICKER_PATH names the app drawable res/drawable/template_shape.png
INSERT INTO STICKER_IMAGE_INFO VALUES
 (1, '101', 'SHAPE', 'template_shape', '340', '140', '400', '400', '', '0', '255', 'false', '1.0', '', 'line', '#fc8d12', '255', '#6D4C41', '255', '0', '0', '0', '0', '0', '', '', '', '', ''),
 (2, '102', 'SHAPE', 'template_shape', '390', '120', '300', '300', '', '0', '255', 'true', '1.0', '', 'line', '#fc8d12', '255', '#FFFFFF', '255', '45', '0', '0', '0', '0', '', '', '', '', ''),
 (3, '201', 'SHAPE', 'template_shape', '120', '250', '400', '400', '', '0', '255', 'false', '1.0', '', 'line', '#fc8d12', '255', '#1565C0', '255', '0', '0', '0', '0', '0', '', '', '', '', '');

-- "Company Name" and "Tagline" are the placeholders the editor replaces with the user's details
INSERT INTO STICKER_TEXT_INFO VALUES
 (1, '101', 'Text', 'Company Name', '90', '600', '900', '200', 'fonts/AbrilFatface-Regular.otf', '#4E342E', '', '255', '#000000', '0', '', '', '0', 'C', '0', 'false', '0', '0', 'NORMAL', '', '', '0', '0', '0', '0', '0', '1', 'UnLock', '', 'Multiple', '', ''),
 (2, '101', 'Text', 'Tagline', '190', '820', '700', '120', 'fonts/AbrilFatface-Regular.otf', '#6D4C41', '', '255', '#000000', '0', '', '', '0', 'C', '0', 'false', '0', '0', 'NORMAL', '', '', '0', '0', '0', '0', '0', '2', 'UnLock', '', 'Multiple', '', ''),
 (3, '102', 'Text', 'Company Name', '90', '500', '900', '200', 'fonts/AbrilFatface-Regular.otf', '#FFFFFF', '', '255', '#000000', '0', '', '', '0', 'C', '1', 'true', '0', '0', 'NORMAL', '', '', '0', '0', '0', '0', '0', '1', 'UnLock', '', 'Multiple', '', ''),
 (4, '201', 'Text', 'Company Name', '560', '300', '600', '180', 'fonts/AbrilFatface-Regular.otf', '#0D47A1', '', '255', '#000000', '0', '', '', '0', 'L', '1', 'false', '0', '0', 'NORMAL', '', '', '0', '0', '0', '0', '0', '1', 'UnLock', '', 'Multiple', '', ''),
 (5, '201', 'Text', 'Tagline', '560', '500', '600', '100', 'fonts/AbrilFatface-Regular.otf', '#1976D2', '', '255', '#000000', '0', '', '', '0', 'L', '0', 'false', '0', '0', 'NORMAL', '', '', '0', '0', '0', '0', '0', '2', 'UnLock', '', 'Multiple', '', '');
