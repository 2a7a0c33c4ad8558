/*
 * Holds one hardness conversion table as ten parallel columns and turns a chosen table row into
 * ten ConvItem entries for display. For each column, the four header arrays give the quantity
 * name, indenter, test loads and unit, and rawData holds that column's values as one
 * semicolon-separated string. getListByIndex pairs entry idx of every header array with entry idx
 * of the row built by getDataRow. The header arrays and rawData must therefore keep the same
 * column order and count.
 */
package com.ralrelix.id;

import java.util.ArrayList;
import java.util.List;

public class ConvA1 extends ConvItem {
    /**
     * String resource id for this table's title.
     */
    public static final int title = R.string.conv_a1;

    /**
     * Column names; in col1 the matching header2 text is appended on a new line when it is
     * non-empty.
     */
    public static final String[] header1 = {
            "Tensile strength",
            "Vickers",
            "Brinell",
            "Rockwell",
            "Rockwell",
            "Rockwell",
            "Rockwell",
            "Rockwell",
            "Rockwell",
            "Rockwell"};
    public static final String[] header2 = {
            "",
            "Diamond Vickers",
            "Ball",
            "Diamond cone",
            "Diamond cone",
            "Diamond cone",
            "Ball, 1/16\"",
            "Diamond cone",
            "Diamond cone",
            "Diamond cone"};
    /**
     * Test loads per column; empty where the column lists none.
     */
    public static final String[] header3 = {
            "",
            "10 kgf",
            "",
            "10 kgf / 60 kgf",
            "10 kgf / 100 kgf",
            "10 kgf / 150 kgf",
            "10 kgf / 100 kgf",
            "3 kgf / 15 kgf",
            "3 kgf / 30 kgf",
            "3 kgf / 45 kgf"};
    public static final String[] header4 = {
            "MPa",
            "HV10",
            "HB",
            "HRA",
            "HRD",
            "HRC",
            "HRB",
            "HR15N",
            "HR30N",
            "HR45N"};

    /**
     * One string per column, in header order, with one entry per table row. Values keep decimal
     * commas, and "-" marks rows where that column has no value; both are passed through as text.
     */
    private static final String[] rawData = {
            "-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;2180;2145;2070;1995;1920;1880;1845;1810;1775;1740;1700;1665;1630;1595;1555;1520;1485;1455;1420;1385;1350;1320;1290;1220;1155;1095;1030;965;900;835;770;705;640;575;510;450;385;320;255",
            "940;920;900;880;860;840;820;800;780;760;740;720;700;680;660;650;640;620;600;580;570;560;550;540;530;520;510;500;490;480;470;460;450;440;430;420;410;400;380;360;340;320;300;280;260;240;220;200;180;160;140;120;100;80",
            "-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;618;608;589;570;551;542;532;523;513;504;494;485;475;466;456;447;437;428;418;408;399;389;380;361;342;323;304;285;266;247;228;209;190;171;152;133;114;95;76",
            "85,6;85,3;85,0;84,7;84,4;84,1;83,8;83,4;83,0;82,6;82,2;81,8;81,3;80,8;80,3;80,0;79,8;79,2;78,6;78,0;77,8;77,4;77,0;76,7;76,4;76,1;75,7;75,3;74,9;74,5;74,1;73,6;73,3;73,0;72,3;71,8;71,4;70,8;69,8;68,7;67,6;66,4;65,2;63,8;62,4;60,7;-;-;-;-;-;-;-;-",
            "76,9;76,5;76,1;75,7;75,3;74,8;74,3;73,8;73,3;72,6;72,1;71,5;70,8;70,1;69,4;69,0;68,7;67,9;67,0;66,2;65,8;65,4;64,8;64,4;63,9;63,5;62,9;62,2;61,6;61,3;60,7;60,1;59,4;58,8;58,2;57,5;56,8;56,0;54,4;52,8;51,1;49,4;47,5;45,3;43,1;40,3;-;-;-;-;-;-;-;-",
            "68,0;67,5;67,0;66,4;65,9;65,3;64,7;64,0;63,3;62,5;61,8;61,0;60,1;59,2;58,3;57,8;57,3;56,3;55,2;54,1;53,6;53,0;52,3;51,7;51,1;50,5;49,8;49,1;48,4;47,7;46,9;46,1;45,3;44,5;43,6;42,7;41,8;40,8;38,8;36,6;34,4;32,2;29,8;27,1;24,0;20,3;-;-;-;-;-;-;-;-",
            "-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;104;101;98,1;95,0;91,5;87,1;81,7;75,0;66,7;56,2;-",
            "93,2;93,0;92,9;92,7;92,5;92,3;92,1;91,8;91,5;91,2;91,0;90,7;90,3;89,8;89,5;89,2;89,0;88,5;88,0;87,5;87,2;86,9;86,6;86,3;86,0;85,7;85,4;85,0;84,7;84,3;83,9;83,6;83,2;82,8;82,3;81,8;81,4;80,8;79,8;78,6;77,4;76,2;74,9;73,4;71,6;69,6;-;-;-;-;-;-;-;-",
            "84,4;84,0;83,6;83,1;82,7;82,2;81,7;81,1;80,4;79,7;79,1;78,4;77,6;76,8;75,9;75,5;75,1;74,2;73,2;72,1;71,7;71,2;70,5;70,0;69,5;69,0;68,3;67,7;67,1;66,4;65,7;64,9;64,3;63,5;62,7;61,9;61,1;60,2;58,4;56,4;54,4;52,3;50,2;47,8;45,0;41,7;-;-;-;-;-;-;-;-",
            "75,4;74,8;74,2;73,6;73,1;72,2;71,8;71,0;70,2;69,4;68,6;67,7;66,7;65,7;64,7;64,1;63,5;62,4;61,2;59,9;59,3;58,6;57,8;57,0;56,2;55,6;54,7;53,9;53,1;52,2;51,3;50,4;49,4;48,4;47,4;46,4;45,3;44,1;41,7;39,1;36,5;33,9;31,1;27,9;24,3;19,9;-;-;-;-;-;-;-;-"};

    /**
     * Row count, taken from the first column only; every other column must have at least as many
     * entries, or raw[index] in getDataRow throws.
     */
    public static int length() {
        return rawData[0].split(";").length;
    }

    /**
     * Builds table row index across all columns, re-splitting every column string on each call. An
     * index at or past length() yields an empty list, and a negative index throws
     * ArrayIndexOutOfBoundsException.
     */
    public List<String> getDataRow(int index) {
        List<String> data = new ArrayList<>();
        if (index < length()) {
            for (String s : rawData) {
                String raw[] = s.split(";");
                data.add(raw[index]);
            }
        }
        return data;
    }

    /**
     * Returns one ConvA1 per column for table row index. getDataRow is called once per column, so
     * the whole table is split once for each column. An index of length() or more leaves the row
     * empty, and get(idx) then throws IndexOutOfBoundsException.
     */
    public static List<ConvItem> getListByIndex(int index) {
        List<ConvItem> caList = new ArrayList<>();
        for (int idx = 0; idx < header1.length; idx++) {
            ConvA1 ca1 = new ConvA1();
            // Column 0 has an empty header2, so its col1 is just "Tensile strength".
            ca1.col1 = header1[idx] + (header2[idx].isEmpty() ? "" : "\n" + header2[idx]);
            ca1.col2 = header3[idx];
            ca1.col3 = header4[idx];
            ca1.col4 = ca1.getDataRow(index).get(idx);
            caList.add(ca1);
        }
        return caList;
    }
}
