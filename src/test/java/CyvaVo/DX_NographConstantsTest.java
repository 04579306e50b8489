/*
 * Checks that DX_NographConstants loads, puts its temp directory under user.dir and names the
 * project Digisonde.
 */
package CyvaVo;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

class DX_NographConstantsTest {

   @Test
   void loadsWithTheTempDirUnderTheUserDir() {
      assertEquals(new File(System.getProperty("user.dir"), "temp").getPath(), DX_NographConstants.TEMP_DIR);
      assertEquals("Digisonde", DX_NographConstants.PROJECT_NAME);
   }
}
