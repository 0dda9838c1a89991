/*
 * Runs the whole plugin per test: a script is fed to StandInServer.main as standard input, and the
 * test checks the captured output or the economy.yml left behind. Lines join or op a player, call
 * the Vault service with eco, run 'NAME /cmd args' or 'console /cmd', or stop; stop or the
 * script's end runs onDisable.
 */
package dalderex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** What the plugin does, run on the stand-in server; each test has player names of its own. */
class DalderexTest {
    /**
     * JUnit gives each test a new empty folder; run passes it to main, which creates plugins/
     * inside it.
     */
    @TempDir
    Path dir;

    /**
     * System.out is swapped for an autoflushing buffer and restored in finally even if main
     * throws.
     */
    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(out, true));
        try {
            StandInServer.main(new String[] {dir.toString()});
        } finally {
            System.setOut(stdout);
        }
        return out.toString();
    }

    private File economyFile() {
        return dir.resolve("plugins/Dalderex/economy.yml").toFile();
    }

    @Test
    void startRestoresBalances() throws Exception {
        Files.createDirectories(dir.resolve("plugins/Dalderex"));
        // Eve's balance is not a number; the test expects her account still to count as existing
        // (create gives false) and to be saved as 0.0.
        Files.writeString(economyFile().toPath(), "accounts:\n  Dana:\n    balance: 12.5\n  Eve:\n    balance: abc\n");
        String out = run("eco balance Dana", "eco create Eve", "stop");
        assertTrue(out.contains("Dalderex enabled successfully...\nVersion: 1.0\nAuthor: [Dalderex developers]"), out);
        assertTrue(out.contains("12.5\nfalse\n"), out);
        assertEquals(0.0, YamlConfiguration.loadConfiguration(economyFile()).get("accounts.Eve.balance"));
    }

    @Test
    void joinOpensAnAccountAtZeroOnce() throws Exception {
        String out = run("join Finn", "eco create Finn", "eco deposit Finn 5", "join Finn", "eco balance Finn");
        // create gives false because join already opened Finn's account, and the second join keeps
        // 5.0 instead of resetting it to 0.
        assertTrue(out.contains("false\nSUCCESS 5.0\n5.0\n"), out);
    }

    @Test
    void econAdd() throws Exception {
        String out = run("join Hal", "join Ivy", "op Hal", "Hal /econ add Ivy 25", "eco balance Ivy");
        assertTrue(out.contains("Ivy: You have recieved $25.0\nHal: You added $25.0 to Ivy's account.\n25.0\n"), out);
    }

    @Test
    void econRemoveMayGoBelowZero() throws Exception {
        String out = run("join Jon", "join Kat", "op Jon", "Jon /econ remove Kat 40", "eco balance Kat");
        // Kat starts at 0, so -40.0 shows /econ remove has no floor.
        assertTrue(out.contains("Kat: $40.0 has been taken from you.\nJon: You removed $40.0 from Kat's account.\n-40.0\n"), out);
    }

    @Test
    void econSet() throws Exception {
        String out = run("join Lea", "join Mo", "op Lea", "Lea /econ set Mo 7", "eco balance Mo");
        assertTrue(out.contains("Mo: Your balance has been set to $7.0\nLea: You set Mo's  account balance to $7.0.\n7.0\n"), out);
    }

    @Test
    void testEAddsHundred() throws Exception {
        String out = run("join Ned", "op Ned", "Ned /test-e", "Ned /test-e");
        // Two runs from 0 give 100.0 then 200.0, so each adds 100 rather than setting the balance.
        assertTrue(out.contains("Ned: Balance: $100.0\nNed: Balance: $200.0\n"), out);
    }

    @Test
    void balanceShowsIt() throws Exception {
        String out = run("join Oli", "eco deposit Oli 3", "Oli /balance", "console /balance");
        // The console's message prints without a name prefix, since only OnlinePlayer adds one.
        assertTrue(out.contains("Oli: Balance: $3.0\nonly players can use that command...\n"), out);
    }

    @Test
    void vaultProviderMovesBalances() throws Exception {
        String out = run("eco create Pat", "eco deposit Pat 40", "eco withdraw Pat 50", "eco withdraw Pat 15",
                "eco deposit Nobody 5");
        // Trace: 0 + 40 = 40; 50 > 40 fails leaving 40; 40 - 15 = 25; Nobody was never created, so
        // the deposit fails and reports balance 0.0.
        assertTrue(out.contains("true\nSUCCESS 40.0\nFAILURE 40.0 insufficient funds\nSUCCESS 25.0\n"
                + "FAILURE 0.0 player doesnt have an account\n"), out);
    }

    @Test
    void stopWritesEveryBalance() throws Exception {
        String out = run("join Quin", "join Rex", "eco deposit Quin 12", "stop");
        assertTrue(out.contains("Vault unhooked!\nDalderex disabled successfully..."), out);
        YamlConfiguration file = YamlConfiguration.loadConfiguration(economyFile());
        assertEquals(12.0, file.get("accounts.Quin.balance"));
        // Rex only joined, yet his 0.0 account is still written.
        assertEquals(0.0, file.get("accounts.Rex.balance"));
    }

    @Test
    void econRefusesConsoleBadUsageBadAmountAndNonOperators() throws Exception {
        String out = run("join Sam", "join Tia", "op Sam", "console /econ add Tia 1", "Sam /econ add Tia",
                "Sam /econ add Tia lots", "Sam /econ add Nobody 1", "Tia /econ set Tia 50", "eco balance Tia");
        // Each refusal in order: console sender, missing amount (usage in two lines), non-numeric
        // amount, unknown player; non-operator Tia's /econ set prints nothing and leaves her at
        // 0.0.
        assertTrue(out.contains("only players can use that command...\nSam: Incorrect argument usage...\n"
                + "Sam: /econ <add,set,remove> <player> <amount>\nSam: Error: please enter a valid amount...\n"
                + "Sam: Error: player doesnt have an account...\n0.0\n"), out);
    }
}
