/*
 * Holds a second hardness conversion table, with twelve columns led by Vickers and Brinell, and
 * turns one chosen table row into twelve ConvItem entries. For each column, the header arrays give
 * the name, indenter, test loads and unit, and rawData holds the values as one semicolon-separated
 * string. getListByIndex matches entry idx of each header array with entry idx of the row from
 * getDataRow. Columns must stay in the same order and number across all five arrays.
 */
package com.ralrelix.id;

import java.util.ArrayList;
import java.util.List;

public class ConvA2 extends ConvItem {
    /**
     * String resource id for this table's title.
     */
    public static final int title = R.string.conv_a2;

    /**
     * Column names; in col1 a non-empty header2 entry is added after a newline.
     */
    public static final String[] header1 = {
            "Vickers",
            "Brinell",
            "Tensile strength",
            "Rockwell",
            "Rockwell",
            "Rockwell",
            "Rockwell",
            "Rockwell",
            "Rockwell",
            "Rockwell",
            "Rockwell",
            "Rockwell"};
    public static final String[] header2 = {
            "Diamond Vickers",
            "Ball",
            "",
            "Diamond cone",
            "Diamond cone",
            "Ball, 1/16\"",
            "Diamond cone",
            "Diamond cone",
            "Diamond cone",
            "Ball, 1/16\"",
            "Ball, 1/16\"",
            "Ball, 1/16\""};
    /**
     * Test loads per column; the first three columns list none.
     */
    public static final String[] header3 = {
            "",
            "",
            "",
            "10 kgf / 60 kgf",
            "10 kgf / 150 kgf",
            "10 kgf / 100 kgf",
            "3 kgf / 15 kgf",
            "3 kgf / 30 kgf",
            "3 kgf / 45 kgf",
            "3 kgf / 15 kgf",
            "3 kgf / 30 kgf",
            "3 kgf / 45 kgf"};
    /**
     * Unit label per column, shown in col3.
     */
    public static final String[] header4 = {
            "HV",
            "HBW",
            "MPa",
            "HRA",
            "HRC",
            "HRB",
            "HR15N",
            "HR30N",
            "HR45N",
            "HR15T",
            "HR30T",
            "HR45T"};

    /**
     * One string per column, in header order, with one entry per table row. Values keep decimal
     * commas as text, and "-" marks missing values, including a run of dashes in the middle of the
     * HR15T column.
     */
    private static final String[] rawData = {
            "650;640;630;620;610;600;590;580;570;560;550;540;530;520;510;500;490;480;470;460;450;440;430;420;410;400;390;380;370;360;350;340;330;320;310;300;290;280;270;260;250;240;230;220;210",
            "632;623;614;605;596;586;577;568;558;549;539;530;520;511;501;492;482;473;463;453;444;434;424;414;405;395;385;375;365;355;345;336;326;316;306;296;286;276;266;255;245;235;225;215;205",
            "-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;1460;1430;1401;1371;1341;1311;1281;1250;1220;1189;1159;1128;1097;1070;1035;1003;972;940;909;877;845;813;781;748;716;683;651",
            "79,9;79,7;79,4;79,2;78,9;78,7;78,4;78,2;77,9;77,6;77,3;77,0;76,7;76,4;76,0;75,7;75,4;75,0;74,6;74,3;73,9;73,5;73,0;72,6;72,2;71,7;71,2;70,7;70,2;69,6;69,1;68,5;67,8;67,2;66,5;65,8;65,0;64,3;63,4;62,5;61,6;60,6;59,6;58,4;57,2",
            "57,5;57,1;56,6;56,1;55,6;55,1;54,6;54,0;53,5;52,9;52,4;51,8;51,2;50,5;49,9;49,2;48,6;47,9;47,2;46,4;45,7;44,9;44,1;43,2;42,4;41,5;40,6;39,6;38,6;37,6;36,5;35,4;34,3;33,1;31,8;30,5;29,1;27,7;26,2;24,6;22,9;21,2;19,3;17,4;15,3",
            "-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;114;113;113;112;112;111;111;110;109;109;108;107;106;105;104;103;101;100;98,4;96,7;94,8",
            "88,9;88,7;88,5;88,2;88,0;87,7;87,5;87,2;86,9;86,6;86,4;86,1;85,8;85,4;85,1;84,8;84,4;84,1;83,7;83,3;82,9;82,5;82,1;81,6;81,2;80,7;80,2;79,7;79,1;78,6;78,0;77,3;76,7;76,0;75,3;74,5;73,7;72,9;72,0;71,0;70,0;68,9;67,8;66,5;65,2",
            "75,0;74,6;74,2;73,7;73,3;72,8;72,4;71,9;71,4;70,9;70,4;69,9;69,3;68,8;68,2;67,6;67,0;66,4;65,8;65,1;64,4;63,7;63,0;62,2;61,4;60,6;59,8;58,9;58,0;57,1;56,1;55,1;54,0;52,9;51,8;50,5;49,3;47,9;46,5;45,0;43,4;41,8;40,4;38,1;36,1",
            "62,8;62,3;61,7;61,2;60,6;60,0;59,4;58,8;58,2;57,5;56,8;56,2;55,5;54,8;54,0;53,2;52,5;51,7;50,8;50,0;49,1;48,2;47,2;46,3;45,3;44,2;43,2;42,0;40,9;39,7;38,4;37,2;35,8;34,4;32,9;31,4;29,8;28,1;26,3;24,4;22,5;20,4;18,2;15,9;13,4",
            "-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;95,9;95,8;95,7;95,6;95,5;95,4;95,2;95,0;94,8;94,6;94,3;-;-;-;-;92,5;92,0;91,4;90,8;90,0;89,2",
            "-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;90,9;90,7;90,5;90,2;89,9;89,6;89,3;88,9;88,4;88,0;87,4;86,8;86,1;85,4;84,5;83,6;82,5;81,4;80,0;78,5;76,8",
            "-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;-;85,1;84,8;84,4;84,0;83,5;83,0;82,5;81,9;81,2;80,5;79,7;78,9;77,9;76,9;75,7;74,4;73,0;71,4;69,6;67,6;65,4"};

    /**
     * Row count, taken from the first column of this class's own rawData; every other column must
     * have at least as many entries, or raw[index] throws.
     */
    public static int length() {
        return rawData[0].split(";").length;
    }

    /**
     * Collects entry index from every column string, splitting each string again on every call. An
     * index of length() or more returns an empty list, and a negative index throws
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
     * Builds one ConvA2 per column for table row index, calling getDataRow once for each column.
     * An index at or past length() gives an empty row, and get(idx) then throws
     * IndexOutOfBoundsException.
     */
    public static List<ConvItem> getListByIndex(int index) {
        List<ConvItem> caList = new ArrayList<>();
        for (int idx = 0; idx < header1.length; idx++) {
            ConvA2 ca2 = new ConvA2();
            // Column 2 has an empty header2, so its col1 is just "Tensile strength".
            ca2.col1 = header1[idx] + (header2[idx].isEmpty() ? "" : "\n" + header2[idx]);
            ca2.col2 = header3[idx];
            ca2.col3 = header4[idx];
            // The value stays the raw cell text, such as "57,5" or "-".
            ca2.col4 = ca2.getDataRow(index).get(idx);
            caList.add(ca2);
        }
        return caList;
    }
}
