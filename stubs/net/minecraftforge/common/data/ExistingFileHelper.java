// Stand-in for the loader's ExistingFileHelper: checks that referenced files exist; the host checks none.
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
