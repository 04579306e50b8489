package General;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Gives each test a new in-memory H2 database made from the shipped schema.
 */
public abstract class DatabaseTest {

   private Connection connection;
   protected Statement stmt;

   @BeforeEach
   void open() throws SQLException {
      connection = DriverManager.getConnection("jdbc:h2:mem:test;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
      stmt = connection.createStatement();
   }

   @AfterEach
   void close() throws SQLException {
      connection.close();
   }
}
