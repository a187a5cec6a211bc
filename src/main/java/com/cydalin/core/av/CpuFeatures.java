/*
 * Reads /proc/cpuinfo once, when getInstance first runs, to learn the ARM architecture level, CPU
 * family, NEON and VFPv3 support and processor count. It also rereads the first line of
 * /proc/meminfo on every getTotalMemory call. Only loadCpuInfo, called from the private
 * constructor, sets the singleton's fields, and the getters only read them. getCpuName turns
 * family, architecture and NEON into an ABI name. getCpuAbilityLevel combines core count with
 * total memory into one of four levels. Read or parse failures leave default values instead of
 * throwing.
 */
package com.cydalin.core.av;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CpuFeatures {
    /**
     * Levels returned by getCpuAbilityLevel; a higher value means more cores and memory.
     */
    public static final int CPU_ABILITY_LEVEL_LOW = 10;
    public static final int CPU_ABILITY_LEVEL_NORMAL = 20;
    public static final int CPU_ABILITY_LEVEL_HIGH = 30;
    public static final int CPU_ABILITY_LEVEL_SUPPER = 40;

    /**
     * The values loadCpuInfo stores in mCpuFamily.
     */
    public static final int ANDROID_CPU_FAMILY_ARM = 0;
    public static final int ANDROID_CPU_FAMILY_X86 = 1;
    public static final int ANDROID_CPU_FAMILY_MIPS = 2;
    public static final int ANDROID_CPU_FAMILY_UNKNOWN = -1;

    /**
     * ABI names that getCpuName can return.
     */
    public static final String ARMV7A = "armeabi-v7a";
    public static final String ARMV7ANEON = "armeabi-v7a-neon";
    public static final String ARM = "armeabi";

    public static final String X86 = "x86";

    /**
     * Keys matched against the text before the colon on each cpuinfo line. "Processor" and
     * "processor" are compared case-sensitively, so the two lines are told apart.
     */
    private static final String System_Type = "system type";
    private static final String Processor_Architecture = "CPU architecture";
    private static final String Processor_Family = "Processor";
    private static final String Processor_Family_Intel = "cpu family";

    private static final String Processor_Features = "Features";
    private static final String Processor_Count = "processor";

    private static final boolean DEBUG = false;

    private static CpuFeatures s_mInstance = null;
    /**
     * -1 means no level has been read yet; loadCpuInfo replaces it with 5 when no line supplied
     * one.
     */
    private int mArchitecture = -1;
    private int mCpuCount = 0;
    private int mCpuFamily = ANDROID_CPU_FAMILY_UNKNOWN;
    /**
     * Stays -1 unless a "cpu family" line is seen. A value above 0 is used only to set the family
     * to x86.
     */
    private int mCpuFamilyNumber = -1;

    private boolean mHasNeon = false;
    private boolean mHasVfpv3 = false;
    private CpuFeatures() {
        loadCpuInfo();
    }

    /**
     * Example: ARM family at level 7 with a "neon" feature returns armeabi-v7a-neon. ARM at level
     * 6 returns armeabi. ARM below level 6, MIPS and unknown families all fall through to the
     * armeabi-v7a-neon default.
     */
    public static String getCpuName(){
        CpuFeatures cpuFeatures = CpuFeatures.getInstance();
        if(cpuFeatures.getCpuFamily()== ANDROID_CPU_FAMILY_ARM){
            if (cpuFeatures.hasArmv7())
                if (cpuFeatures.hasNeon()){
                    return ARMV7ANEON;
                }else{
                    return ARMV7A;
                }
            else if (cpuFeatures.hasLDREXSTREX()){
                return ARM;
            }
        }else if(cpuFeatures.getCpuFamily()== ANDROID_CPU_FAMILY_X86){
            return X86;
        }

        return ARMV7ANEON;
    }

    /**
     * Synchronized, so concurrent first calls build one instance and parse cpuinfo only once.
     */
    public static synchronized CpuFeatures getInstance() {
        if (s_mInstance == null) {
            s_mInstance = new CpuFeatures();
        }
        return s_mInstance;
    }

    /**
     * 获取系统总内存,单位是KB，*1024转换为byte
     */
    public static long getTotalMemory() {
        long memSize = 0;
        // 系统内存信息文件
        String file = "/proc/meminfo";
        String memInfo;
        String[] strs;
        FileReader localFileReader = null;
        BufferedReader localBufferedReader = null;
        try {
            localFileReader = new FileReader(file);
            localBufferedReader = new BufferedReader(localFileReader, 8192);
            // 读取meminfo第一行，系统总内存大小
            memInfo = localBufferedReader.readLine();
            strs = memInfo.split(":");
            memInfo = strs[1];
            if (memInfo.contains("kB")) {
                memInfo = memInfo.replace("kB", "");
            } else if (memInfo.contains("KB")) {
                memInfo = memInfo.replace("KB", "");
            } else if (memInfo.contains("kb")) {
                memInfo = memInfo.replace("kb", "");
            }

            memInfo = memInfo.trim();
            // The result is in kB. Example: " 3900000 kB" becomes 3900000 after removing the unit
            // and trimming.
            memSize = Integer.valueOf(memInfo).intValue();
        } catch (IOException e) {
            memSize = 0;
        } catch (Exception ex) {
            memSize = 0;
        } finally {
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (Exception ex) {

                }
            }

            if (localFileReader != null) {
                try {
                    localFileReader.close();
                } catch (Exception ex) {

                }
            }

        }
        return memSize;
    }

    private void loadCpuInfo() {
        try {
            InputStream is = new FileInputStream("/proc/cpuinfo");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line = null;
            try {
                while ((line = br.readLine()) != null) {
                    // Lines without exactly one colon split into a length other than 2 and are
                    // skipped. This includes blank lines and lines with an empty value.
                    String[] bits = line.split(":");

                    if (bits.length != 2)
                        continue;

                    String key = bits[0].trim();
                    String value = bits[1].trim();

                    if (key.compareToIgnoreCase(Processor_Architecture) == 0) {
                        // Only the first character is parsed, so "7" and "8" give 7 and 8.
                        mArchitecture = Integer.parseInt(value.substring(0, 1));
                    } else if (key.compareTo(Processor_Family) == 0) {
                        // A value such as "ARMv7 Processor rev 10" starts with "armv" when case is
                        // ignored, which marks the family as ARM.
                        if (value.substring(0, 4).compareToIgnoreCase("armv") == 0)
                            mCpuFamily = ANDROID_CPU_FAMILY_ARM;

                        if (value.contains("v6l")) {
                            mArchitecture = 6;
                        }
                    } else if (key.compareTo(System_Type) == 0) {
                        if (value.substring(0, 4).compareToIgnoreCase("mips") == 0) {
                            mCpuFamily = ANDROID_CPU_FAMILY_MIPS;
                        }
                    } else if (key.compareTo(Processor_Features) == 0) {
                        if (value.contains("vfpv3")) {
                            this.mHasVfpv3 = true;
                        }

                        // NEON implies VFPv3, so both flags are set.
                        if (value.contains("neon")) {
                            this.mHasVfpv3 = true;
                            this.mHasNeon = true;
                        }
                    } else if (key.compareToIgnoreCase(Processor_Family_Intel) == 0) {
                        this.mCpuFamilyNumber = parseInt(value.substring(0, 1));
                    } else if (key.compareTo(Processor_Count) == 0) {
                        // Each processor entry has its own "processor : N" line, so counting those
                        // lines gives the core count.
                        this.mCpuCount++;
                    }
                }
            } finally {
                // These steps run even when parsing throws midway, so the defaults are applied
                // before the outer catch sees the exception.
                br.close();
                isr.close();
                is.close();

                if (mArchitecture == -1) {
                    mArchitecture = 5;
                }

                // An x86 "cpu family" line sets mCpuFamilyNumber, and the family becomes x86 only
                // if no ARM or MIPS line matched first.
                if (mCpuFamily == ANDROID_CPU_FAMILY_UNKNOWN && mCpuFamilyNumber > 0) {
                    mCpuFamily = ANDROID_CPU_FAMILY_X86;
                }
            }

        } catch (Exception ex) {
            // Reached when the file cannot be opened or a line fails to parse. Any fields already
            // set keep their values.
            if (mArchitecture == -1) {
                mArchitecture = 5;
            }
        }
    }

    /**
     * Returns -1 for null, empty or non-numeric text instead of throwing.
     */
    private static int parseInt(String txt) {
        if (txt == null || "".equals(txt))
            return -1;

        try {
            return Integer.parseInt(txt);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getArchitecture() {
        return mArchitecture;
    }

    public int getCpuAbilityLevel() {
        // Memory in kB divided by 1024 twice gives whole GB, rounded down. Example: 3900000 kB
        // gives 3, so 4 or more cores return SUPPER, while 2 or 3 cores with the same memory
        // return NORMAL.
        if((this.getCpuCount() >= 4) && (this.getTotalMemory() / 1024 / 1024 >= 3)) {
            return CPU_ABILITY_LEVEL_SUPPER;
        }
        else if((this.getCpuCount() >= 4) && (this.getTotalMemory() / 1024 / 1024 >= 2)) {
            return CPU_ABILITY_LEVEL_HIGH;
        }
        else if((this.getCpuCount() >= 2) && (this.getTotalMemory() / 1024 / 1024 >=1)) {
            return CPU_ABILITY_LEVEL_NORMAL;
        }
        else {
            return CPU_ABILITY_LEVEL_LOW;
        }
    }

    public int getCpuCount() {
        // A count of 0, from a missing file or no processor lines, is reported as 1.
        return mCpuCount <= 0 ? 1 : mCpuCount;
    }

    public int getCpuFamily() {
        return mCpuFamily;
    }

    public boolean hasArmv7() {
        // With the default level 5 set after a failed read, this is false and hasLDREXSTREX is
        // false too.
        return mArchitecture >= 7 ? true : false;
    }

    public boolean hasLDREXSTREX() {
        return mArchitecture >= 6 ? true : false;
    }

    public boolean hasNeon() {
        return mHasNeon;
    }

    public boolean hasVfpv3() {
        return mHasVfpv3;
    }
}
